/*
 * Asks at first launch for the permissions listed by LocalPurchaseMng, immediately in onCreate,
 * and records in preferences that the request was made. When the result arrives, it moves to
 * ActLogin if Tools reports the critical permissions as held; otherwise it shows a warning, and
 * the button repeats the request.
 */
package ilia.anrdAcunt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.MessDlg;

public class ActPermissions extends HlpAppCompat implements View.OnClickListener {
	private static final int REQ_PERMISSIONS = 100;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with the chosen locale before any resources are read.
		super.attachBaseContext(LangMngLib.setLocale(newBase));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_permissions);

		findViewById(R.id.btnPermission).setOnClickListener(this);
		
		ActivityCompat.requestPermissions(this,
				LocalPurchaseMng.getRequiredPermissions(),
				REQ_PERMISSIONS);
		
		PrefMng.savePermissionsRequested(this, true);
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String permissions[], int[] grantResults) {
		if (requestCode == REQ_PERMISSIONS) {
			// Decides from the permissions currently held, not from grantResults.
			if (!Tools.hasCriticalPermissions(this)) {
				findViewById(R.id.txtWarn).setVisibility(View.VISIBLE);
				MessDlg.simpleMess(this, getString(R.string.permission_sdCard_not_given));
			} else {
				Intent intent = new Intent(this, ActLogin.class);
				// These flags start login as a fresh task and clear this screen, so Back cannot
				// return to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				// Disables the transition animation.
				overridePendingTransition(0, 0);
			}
		} else
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnPermission) {
			findViewById(R.id.txtWarn).setVisibility(View.GONE);
			
			ActivityCompat.requestPermissions(this,
					LocalPurchaseMng.getRequiredPermissions(), REQ_PERMISSIONS);
		}
	}
}
