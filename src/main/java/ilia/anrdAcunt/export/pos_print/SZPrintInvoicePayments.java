/*
 * Renders the totals and payments section of a printed invoice. When articles exist, it shows the
 * total quantity, the amount before row discounts and the discount sum (if any), and the invoice
 * total; otherwise that block is hidden. Payments of kinds 9 and 10 are merged into one net figure
 * with a payable amount, the other payments are listed by kind, and any remainder is shown as
 * credit or debit text.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class SZPrintInvoicePayments implements PrintableData, SZConst {
	private final AccDoc invoice;
	private final ArrayList<AccDoc> payments;
    protected ArrayList<Article> articles;

	public SZPrintInvoicePayments(AccDoc invoice, ArrayList<AccDoc> payments, ArrayList<Article> arrArticles) {
		this.invoice=invoice;
		this.payments=payments;
		articles=arrArticles;
	}

	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_invoice_payments, null);
		String s;

		try{
			double invoiceAmount=StrPross.parseDouble(invoice.getDocAmount());

			TextView txtInvoiceTotal=(TextView)v.findViewById(R.id.txtInvoiceTotal);
			
			if(articles.size()> 0) {
				s=getTotalCount(context)+"\n";
				double discountSum=Article.calcDiscountSum(articles);
				String strWithoutDiscount="";
				if(discountSum!=0){
					// The stored amount is net of row discounts, so adding them back gives the
					// gross. For example, 900 with discounts of 100 prints 1000, then 100, then
					// total 900.
					strWithoutDiscount=context.getString(R.string.strWNoDiscount)+": "+StrPross.addSeparators(invoiceAmount+discountSum)+"\n";
					strWithoutDiscount+=context.getString(R.string.strWRowDiscount)+": "+StrPross.addSeparators(discountSum)+"\n";
				}
				s+=strWithoutDiscount+context.getString(R.string.total)+": "+StrPross.addSeparators(invoiceAmount);
				txtInvoiceTotal.setText(s);
			} else{
				txtInvoiceTotal.setVisibility(View.GONE);
			}
					
			TextView txtPayments=(TextView)v.findViewById(R.id.txtPayments);
			
			String strResult="";
			String[] arrBrief=context.getResources().getStringArray(R.array.kindsLstBrief);
			
			// Kind 9 sum minus kind 10 sum. For example, 500 and 200 give 300, printed under the
			// kind-10 brief label, and a 1000 invoice then prints payable 700.
			double billCheckCash=AccDoc.calcSum(payments, "10")*-1+AccDoc.calcSum(payments, "9");
			if(billCheckCash!=0){
				strResult+= arrBrief[10] + " "+StrPross.addSeparators(billCheckCash) +"\n";				
			    strResult+=context.getString(R.string.strPayable) + " "+ StrPross.addSeparators(invoiceAmount - billCheckCash)+"\n";
			}	
			
			double totalPayments=0;
			for(AccDoc payment:payments){
				// The kind number indexes the brief-label array directly, so a non-numeric kind or
				// one past the array end throws into the catch below.
				int kind=Integer.parseInt(payment.getDocKind());
				
				//kinds 9 and 10 are already counted above
				if(kind== 9 || kind== 10) continue;
				
				if(kind== 3 || kind== 4){
					strResult+= payment.getDocAmount() + " " +
							    arrBrief[kind]+"\n";
				}
				else if(kind==5 || kind==6 || kind==7 || kind==8){
					DateMng d = DateFactory.createDate(payment.getDocDate(), context);
					strResult+= payment.getDocAmount() + " " +
						    	arrBrief[kind] + " " +
						    	d.getCompact()  + " "+
						    	payment.getDocDesc()+"\n";
				}
				else{
					strResult+= payment.getDocAmount() + " " +
    				    		arrBrief[kind]+ " "+
    				    		payment.getDocDesc() + " "+
    				    		payment.getDocDesc2()+"\n";
				}
				totalPayments+=StrPross.parseDouble(payment.getDocAmount());
			}
			
			// Remainder after the merged kind 9/10 figure and the listed payments; a zero
			// remainder prints nothing.
			double remain=invoiceAmount-billCheckCash-totalPayments;
			if(remain!=0){
				remain=correctRemain(remain, invoice);
				
				String remainStr=StrProssPrv.crdDebStr(remain, context, false);
				strResult+=remainStr+ "\n";
			}
			
			strResult=strResult.substring(0, strResult.length()-1);
			txtPayments.setText(strResult);	
						
		} catch (Exception e) {
			// Failures are only logged, and the view is returned with whatever text was already
			// set.
			e.printStackTrace();
		}				

		return v;
	}
	private String getTotalCount(Context ctx) {
        double total=0;
        
       for(Article article:articles){
    		total+=article.getAmount();
    	}
       
    	return ctx.getString(R.string.strTotalAmount)+": "+StrPross.readableNO(total);
	}
	/**
	 * Flips the sign for document kinds 2 and 17 and returns other kinds unchanged; it is shared
	 * with the footer so both sections apply the same sign rule.
	 */
	public static double correctRemain(double remain, AccDoc invoice) {
		//reverse the sign for document kinds 2 and 17
		if(invoice.getDocKind().equals("2") || invoice.getDocKind().equals("17"))
			remain*=-1;
		return remain;		
	}
}
