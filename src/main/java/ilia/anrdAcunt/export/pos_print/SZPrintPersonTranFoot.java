/*
 * Renders the footer of a person transaction report: the report footer text from preferences,
 * followed by the app name on a new line.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

public class SZPrintPersonTranFoot implements PrintableData {

	@Override
	public View toView(Context context) {
				
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_person_tran_foot, null);
		TextView txt;
		
		String footer=ActPref.getRepFooter(context);
		txt=(TextView)v.findViewById(R.id.txtFooter);
		// An empty footer hides its view instead of leaving a blank line.
		if(footer.length()!=0)
			txt.setText(footer);
			else txt.setVisibility(View.GONE);
		
		txt=(TextView)v.findViewById(R.id.szTxtJalsadexApp);
		String strApp=context.getString(R.string.app_name);
		

		txt.setText("\n"+strApp);
		
	    return v;    	
	}
}
