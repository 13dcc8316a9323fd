/*
 * Builds the top section of a printed invoice as a view for the printing SDK's PrintableData
 * contract. toView inflates a header layout and fills it from preferences (logo, shop title and
 * subtitle), the invoice kind text given at construction, and the document's number, date, time
 * and customer. getAddrTel extends the customer line with contact details, and getDescSharh
 * extends it with the document descriptions. Each optional preference part is hidden rather than
 * left blank when its value is empty.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.ActPrefAdvancePrn;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.ImageGallaryMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StdTime;

public class SZPrintInvoiceHeader implements PrintableData, SZConst {
	private final AccDoc accDoc;
	private final String strInvoiceKind;
	private final ArrayList<Article> articles;
	/**
	 * Used only for the label strings; inflation and preference reads use the context passed to
	 * toView.
	 */
	private final Context ctx;

	public SZPrintInvoiceHeader(Context ctx, AccDoc doc, String strInvoiceKind, ArrayList<Article> arrArticles) {
		this.ctx=ctx;
		accDoc = doc;
		this.strInvoiceKind = strInvoiceKind;
		articles = arrArticles;
	}

	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_invoice_header, null);

		ImageView imgLogo=(ImageView)v.findViewById(R.id.imgLogo);
		String logoFile=ActPref.getLogoFile(context);
		if(logoFile.length()!=0)
			imgLogo.setImageBitmap(ImageGallaryMng.getBitmap(logoFile));
			else imgLogo.setVisibility(View.GONE);

		
		String shopTitle=ActPref.getInvoiceHeader(context);
		TextView txt=(TextView)v.findViewById(R.id.txtShopTitle);
		if(shopTitle.length()>0)
			txt.setText(shopTitle);
			else txt.setVisibility(View.GONE);
		
		String subTitle=ActPref.getInvoiceSubHeader(context);	
		txt=(TextView)v.findViewById(R.id.txtSubTitle);
		if(subTitle.length()>0)
			txt.setText(subTitle);
			else txt.setVisibility(View.GONE);
		
		txt=(TextView)v.findViewById(R.id.txtInvoiceKind);
		txt.setText(strInvoiceKind);
		
		txt=(TextView)v.findViewById(R.id.txtInvoiceNum);
		String docNum=accDoc.getDocNum();
		txt.setText(ctx.getString(R.string.exportNum)+ ": " +docNum);
		
		txt=(TextView)v.findViewById(R.id.txtInvoiceDate);
		// This literal stays as the printed date when reading or converting the document date
		// throws, so the header still renders.
		String docDate="13600101";
		try{
			String strDate = accDoc.getDocDate();
			docDate = DateFactory.createDate(strDate, context).toString();
		} catch (Exception e) {
		}

		String strTime=StdTime.getReadableTime(accDoc.getInTime());		
		txt.setText(ctx.getString(R.string.html_date)+ ": " +docDate + " " + strTime);
		
		txt=(TextView)v.findViewById(R.id.txtPersonName);
		// Printed in place of the name and contact details when the person lookup or formatting
		// throws; the description suffix is still appended after it.
		String personName="Error";
		try{
			Person p=Person.createPerson(accDoc.getPersonId());
			personName=p.getFullName() + this.getAddrTel(context, p);
		} catch (Exception e) {
		}
		personName+=getDescSharh(context);
		txt.setText(ctx.getString(R.string.html_fullname)+ ": " +personName);	
		
		
		return v;
	}

	/**
	 * Returns an empty string for an invoice with no articles. Otherwise each non-empty
	 * description gets its own labelled line, and the block starts with a newline, e.g. only desc2
	 * set gives "\n<desc label>: X".
	 */
	private String getDescSharh(Context ctx) {
		if(articles.size()==0)return "";
		
        String str="" ;
        if(accDoc.getDocDesc().length()!=0)
            str+=ctx.getString(R.string.sharh) + ": " + accDoc.getDocDesc();

        if(accDoc.getDocDesc2().length()!=0)
        {
            if(str.length()>0)str+="\n";
            str+=ctx.getString(R.string.desc) + ": " + accDoc.getDocDesc2();
        }
        
        if(str.length()>0)str="\n"+str;
		
        return str;
	}

	private String getAddrTel(Context ctx, Person person) {
		String s="";
		// Returns an empty string when the print-address preference is off, so the customer line
		// stays a single line.
		if(!ActPrefAdvancePrn.getPrintAddr(ctx))return s;
		if(person.getAddr() !=null && person.getAddr().length()>0)
		s+= ctx.getString(R.string.addr) +": " + person.getAddr() + " ";
		
		// The telephone part is added when either phone field is non-empty, and both fields are
		// then printed side by side.
		if((person.getMobilePhone() !=null && person.getMobilePhone().length()>0) ||
		   (person.getTels() !=null && person.getTels().length()>0))
			s+= ctx.getString(R.string.tel) +": " + person.getMobilePhone() + " " + person.getTels();
		
		if(s.length()>0)s="\n"+s;
		
		return s;
	}
	
}
