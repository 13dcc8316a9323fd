/*
 * Renders the invoice body from document-level fields only: the two descriptions, then the invoice
 * total followed by the currency from preferences.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.AccDoc;

public class SZPrintInvoiceNoArticle implements PrintableData, SZConst {
	private AccDoc invoice;

	public SZPrintInvoiceNoArticle(AccDoc invoice) {
		this.invoice = invoice;
	}
	
	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_invoice_body_txt, null);
		
		String strResult="";
		String s=invoice.getDocDesc();
		// An empty description prints as "-", so both labelled lines are always present.
		if(s.length()==0)s="-";
		strResult+=context.getString(R.string.sharh)+": "+s+"\n";
		
		s=invoice.getDocDesc2();
		if(s.length()==0)s="-";
		
		strResult+=context.getString(R.string.desc)+": "+s+"\n";
				
		strResult+=context.getString(R.string.html_invoiceTotal)+": ";
		// The stored amount string is printed as is, without the separators used in article rows.
		strResult+=invoice.getDocAmount();

		strResult+=" "+ActPref.getCurrency(context);
		
		
		TextView txtItems=(TextView)v.findViewById(R.id.txtInvoiceItems);
		txtItems.setText(strResult);		

	    return v;
	}

}
