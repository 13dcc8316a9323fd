/*
 * Renders the header of a person transaction report: the logo when a logo file is set, the report
 * header title when it is non-empty, and a labelled line with the person's full name. Empty
 * optional parts are hidden rather than printed blank.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.ImageGallaryMng;

import org.jalsadex.anrdlib.logical.Person;

public class SZPrintPersonTranHeader implements PrintableData, SZConst {
	/**
	 * Used for the label string; inflation and preference reads use the context passed to toView.
	 */
	private final Context ctx;
	private final Person person;

	public SZPrintPersonTranHeader(Context ctx, Person person) {
		this.ctx=ctx;
		this.person =person;
	}

	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_person_tran_header, null);

		ImageView imgLogo=(ImageView)v.findViewById(R.id.imgLogo);
		String logoFile=ActPref.getLogoFile(context);
		if(logoFile.length()!=0)
			imgLogo.setImageBitmap(ImageGallaryMng.getBitmap(logoFile));
			else imgLogo.setVisibility(View.GONE);

		
		String shopTitle=ActPref.getRepHeader(context);
		TextView txt=(TextView)v.findViewById(R.id.txtShopTitle);
		if(shopTitle.length()>0)
			txt.setText(shopTitle);
			else txt.setVisibility(View.GONE);
		
		
		txt=(TextView)v.findViewById(R.id.txtPersonName);
		// The person given at construction is read directly, with no null check.
		String strPersonName=person.getFullName();
		txt.setText(ctx.getString(R.string.personTrans)+ ": " +strPersonName);	
				
		
		return v;
	}
	
}
