package ilia.anrdAcunt.cloudBackup;

import android.widget.TextView;

import ilia.anrdAcunt.cloudJalsadexAPI.AbstractLogin;
import ilia.anrdAcunt.ui.R;

/**
 * Creates the cloud backup account on the vendor server: the user id and name are registered
 * (ReqPass), the password sent to the user is entered (ReqLogin), and AbstractLogin.closeAct stores
 * it as the cloud user id and password before returning RESULT_OK.
 */
public class ActCreateCloudAccount extends AbstractLogin {

	@Override
	protected void setTopDesc() {
		TextView txt = (TextView) findViewById(R.id.txtDesc);
		txt.setText(getString(R.string.cloud_account_desc));
	}

}
