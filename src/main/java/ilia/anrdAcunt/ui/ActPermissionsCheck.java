/*
 * Shows which of the permissions required by LocalPurchaseMng are still denied, requesting them on
 * creation and again whenever the button is pressed. The result handler checks each permission's
 * current state and lists the denied ones by readable name, or shows that all are granted.
 */
package ilia.anrdAcunt.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;

public class ActPermissionsCheck extends HlpAppCompat implements View.OnClickListener {
	private static final int REQ_PERMISSIONS = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_act_permissions_check);

		setTitle(R.string.title_activity_act_permissions);
		showActionBar();
		
		findViewById(R.id.btnPermission).setOnClickListener(this);
		
		requestRequired();
	}

	// The system refuses an empty request, so with nothing to ask the result is shown at once.
	private void requestRequired() {
		String[] perms = LocalPurchaseMng.getRequiredPermissions();
		// An empty list goes straight to the result handler with an empty grant array.
		if (perms.length == 0)
			onRequestPermissionsResult(REQ_PERMISSIONS, perms, new int[0]);
		else
			ActivityCompat.requestPermissions(this, perms, REQ_PERMISSIONS);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnPermission) {
			// The old message is hidden until the new result is shown.
			findViewById(R.id.txtMess).setVisibility(View.GONE);
			
			requestRequired();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String permissions[], int[] grantResults) {
		if (requestCode == REQ_PERMISSIONS) {
			// Rebuilt from the current grant state rather than grantResults, which is what lets
			// the empty call from requestRequired work.
			ArrayList<String> checkedPermissions = new ArrayList<String>();

			for (String permission : LocalPurchaseMng.getRequiredPermissions())
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
					checkedPermissions.add(permission);

			TextView txtMess = (TextView) findViewById(R.id.txtMess);

			if (checkedPermissions.size() == 0)
				txtMess.setText(getString(R.string.all_permissions_given));
			else {
				String deniedPermissions = getString(R.string.denied_permissions);
				
				// Each denied permission adds a line, e.g. two denials give the header followed by
				// two "* name" lines.
				for (String p : checkedPermissions)
					deniedPermissions += "\n* " + Tools.readablePermission(this, p);

				txtMess.setText(deniedPermissions);
			}
			
			txtMess.setVisibility(View.VISIBLE);
		} else
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
	}
}
