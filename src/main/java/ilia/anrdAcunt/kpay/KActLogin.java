/*
 * Login screen whose only change to the shared login flow is setting the top description to the
 * klogin_desc string.
 */
package ilia.anrdAcunt.kpay;

import android.widget.TextView;

import ilia.anrdAcunt.cloudJalsadexAPI.AbstractLogin;
import ilia.anrdAcunt.ui.R;

public class KActLogin extends AbstractLogin{

	@Override
	protected void setTopDesc() {
		TextView txt = (TextView)findViewById(R.id.txtDesc);
		txt.setText(this.getString(R.string.klogin_desc));
	}

}
