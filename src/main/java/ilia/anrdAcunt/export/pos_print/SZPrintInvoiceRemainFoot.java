/*
 * Renders the invoice footer: optionally the customer's balance before and after this invoice,
 * then the footer text from preferences and the app name. The constructor looks up the person and
 * stores the earlier invoice remainder, sign-corrected by SZPrintInvoicePayments.correctRemain.
 * Balance rows show only when the old-balance preference is on and the lookup succeeded; otherwise
 * both rows and their labels are hidden.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.ActPrefAdvancePrn;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class SZPrintInvoiceRemainFoot implements PrintableData {
	private final AccDoc invoice;
	private final ArrayList<AccDoc> payments;
	private Person person;
	/**
	 * This invoice's remainder as already counted in the person's balance, stored with the same
	 * sign rule as the new remainder.
	 */
	private double oldInvRemain;

	public SZPrintInvoiceRemainFoot(AccDoc invoice, ArrayList<AccDoc> payments, double invRemain) {
		this.invoice=invoice;
		this.payments=payments;
		this.oldInvRemain= SZPrintInvoicePayments.correctRemain(invRemain, invoice);
		try{
			person=Person.createPerson(invoice.getPersonId());
		}
		catch(Exception e){
			// A failed lookup leaves person null, which toView checks before any balance call.
			person=null;
		}
	}

	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_invoice_remain_foot, null);
		if(ActPrefAdvancePrn.getPrintOldBalance(context) && person!=null){
			String oldBalance=StrProssPrv.crdDebStr(getOldBalance(), context, false);
			TextView txtOldRemain=(TextView)v.findViewById(R.id.txtOldRemain);
			txtOldRemain.setText(oldBalance);
			
			String totalBalance=StrProssPrv.crdDebStr(getTotalBalance(), context, false);
			TextView txtTotalRemain=(TextView)v.findViewById(R.id.txtTotalRemain);
			txtTotalRemain.setText(totalBalance);
		}
		else{
			//hide
			v.findViewById(R.id.txtOldRemain).setVisibility(View.GONE);
			v.findViewById(R.id.txtOldRemainLbl).setVisibility(View.GONE);
			
			v.findViewById(R.id.txtTotalRemain).setVisibility(View.GONE);
			v.findViewById(R.id.txtTotalRemainLbl).setVisibility(View.GONE);	
		}
		
		String footer=ActPref.getInvoiceFooter(context);
		TextView txt=(TextView)v.findViewById(R.id.txtFooter);
		if(footer.length()!=0)
			txt.setText(footer);
			else txt.setVisibility(View.GONE);
		
		txt=(TextView)v.findViewById(R.id.szTxtJalsadexApp);
		String strApp=context.getString(R.string.app_name);
		

		txt.setText("\n"+strApp);
		
	    return v;    			 
	}

	/**
	 * Removes this invoice's earlier share from the stored balance.
	 */
	private double getOldBalance() {
		return person.getBalance() - oldInvRemain;
	}
	/**
	 * Payments are negated for kinds 1 and 18 before the remainder is formed. For example, with a
	 * kind other than 1, 2, 17 or 18: balance 500, old remainder 200, amount 1000 and payments 300
	 * give remainder 700 and a total of 500 - 200 + 700 = 1000.
	 */
	private double getTotalBalance() {
		double invPayments=AccDoc.calcSum(payments);
		if(invoice.getDocKind().equals("1") ||
		   invoice.getDocKind().equals("18"))
		{
			invPayments*=-1;
		}

		double invRemain = StrPross.parseDouble(invoice.getDocAmount())-invPayments;
	
		invRemain=SZPrintInvoicePayments.correctRemain(invRemain, invoice);
		
		return person.getBalance()-oldInvRemain + invRemain;		
	}
}
