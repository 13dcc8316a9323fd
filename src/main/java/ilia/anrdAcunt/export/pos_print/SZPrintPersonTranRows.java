/*
 * Renders the body of a person transaction report from an adapter whose items are cursors, reading
 * amount, date and kind from columns 2, 3 and 4. Rows print from the last adapter position to the
 * first, each as a date line and a signed amount. The loop also sums debits, credits and the
 * balance for the summary below.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.export.WoosimPrnPersonTran6Cm;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class SZPrintPersonTranRows implements PrintableData, SZConst {
	private Adapter adap;
	private boolean mDetailTran;

	public SZPrintPersonTranRows(Adapter adap, boolean mDetailTran) {
		this.adap=adap;
		this.mDetailTran=mDetailTran;
	}

	@Override
	public View toView(Context context) {
		double mBalance=0, mTotalDebit=0, mTotalCredit=0, mAmount;
		Cursor cursor;
		String mKind;
		String s, sDate="";
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_person_tran_body, null);
		
		String strResult="";
		// Positive amounts count as debit and negative ones as credit, and each prints as its
		// absolute value with a trailing sign. For example, -250 prints 250- and adds -250 to the
		// credit total.
		for(int i=adap.getCount()-1;i>=0;i--){
			cursor = (Cursor) adap.getItem(i);
			mKind = Integer.toString(cursor.getInt(4));
			sDate=cursor.getString(3);
			sDate= WoosimPrnPersonTran6Cm.simpleYear(sDate);
			mAmount=cursor.getDouble(2);
			mBalance+=mAmount;								
			
			if(mDetailTran && (mKind.equals("2") || mKind.equals("1") || 
			                   mKind.equals("17")|| mKind.equals("18")))
			{
				sDate=simpleNO(sDate);
			}
						
			strResult+=sDate+"\n";
										
			if(mAmount>0){
				s=context.getString(R.string.strAmount)+": "+StrPross.addSeparators(mAmount) + "+";
				mTotalDebit+=mAmount;
			}
			else if(mAmount<0){
				s=context.getString(R.string.strAmount)+": "+StrPross.addSeparators(mAmount*-1) + "-";
				mTotalCredit+=mAmount;
			}
			else
				s=context.getString(R.string.strAmount)+": "+StrPross.addSeparators(mAmount);

			strResult+=s+"\n";
			strResult +="_______________________\n";						
		}
		TextView txtItems=(TextView)v.findViewById(R.id.txtItems);
		txtItems.setText(strResult);
		
		strResult=StrPross.addSeparators(mTotalDebit) + " " + context.getString(R.string.briefDebit) + "\n";
		// Credits are summed as negatives, so they are negated for printing.
		strResult+=StrPross.addSeparators(mTotalCredit*-1) + " " + context.getString(R.string.briefCredit) + "\n";
		strResult+=WoosimPrnPersonTran6Cm.briefBalance(mBalance, context); 
	
		txtItems=(TextView)v.findViewById(R.id.txtRemain);
		txtItems.setText(strResult+"\n\n\n");

	    return v;
	}

	/**
	 * Keeps the first five characters, passes the token from index 6 up to the next space through
	 * readableNO, then appends the rest. If there is no such space, the exception is swallowed and
	 * the input is returned unchanged.
	 */
	private String simpleNO(String s) {
		try{
			s =s.substring(0, 5)+ " " +
			   StrPross.readableNO(s.substring(6, s.indexOf(" ", 6))) + " "+   
			   s.substring(s.indexOf(" ", 6)+1); 		
		}catch (Exception e) {
		}
		return s;
	}

}
