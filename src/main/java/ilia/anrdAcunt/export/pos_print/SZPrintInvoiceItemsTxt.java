/*
 * Renders one page of invoice rows as one text block. Each view prints at most MAX_ITEMS articles,
 * starting at the index given to the constructor, so a long invoice needs several views with
 * increasing start indexes. A row shows its number, name, quantity and price, an optional discount
 * line, a VAT line when non-zero, and its total.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.api.PrintableData;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class SZPrintInvoiceItemsTxt implements PrintableData, SZConst {
	private ArrayList<Article> articles;
	private int startIX;
	/**
	 * Page size; also used to drop the separator after every tenth row counted from the start of
	 * the list.
	 */
	public static final int MAX_ITEMS=10;

	public SZPrintInvoiceItemsTxt(ArrayList<Article> arrArticles, int startIx) {
		articles = arrArticles;
		startIX=startIx;
	}

	@Override
	public View toView(Context context) {
		View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.szzt_invoice_body_txt, null);
		
		String strRows=getStrRows(context, startIX);
				
		TextView txtItems=(TextView)v.findViewById(R.id.txtInvoiceItems);
		txtItems.setText(strRows);

        return v;
    }  

	private String getStrRows(Context context, int ix) {
		boolean hasRowDisc=ActPref.isRowDiscountActive(context);
		boolean isPersent=PrefMng.getRowDiscountType(context)==1;
		
		String strRows="";
    	// i counts rows on this page while ix walks the whole list. For example, start 10 with 25
    	// articles prints rows 11 to 20.
    	for(int i=1;ix<articles.size()&& i<=MAX_ITEMS;i++){
    		
    		Article article=articles.get(ix);

    		String strDesc="";
    		if(article.getDesc().length()>0) 
    			strDesc =" ["+article.getDesc()+"]";

    		strRows+=(++ix) + "- " + article.getName() + strDesc + "\n";
    		strRows+= StrPross.readableNO(article.getAmount()) + " " + article.getUnit();
				
    		strRows+=" "+StrPross.addSeparators(article.getUnitPrice());
								
			//discount
			if(hasRowDisc){	
				if(isPersent){
					strRows+="\n"+context.getString(R.string.discount)+": ";
					strRows+=StrPross.readableNO(article.getDiscountPercent()) + "%";
				}
				else{
					strRows+="\n"+context.getString(R.string.discount)+": ";
					strRows+=StrPross.addSeparators(article.getDiscountAmount());
				}
			}				
												
			//VAT
			if(article.getVATVal()!=0){
				strRows +="\n"+context.getString(R.string.rowVAT_Minimal2)+": "+StrPross.addSeparators(article.getVATVal());

			}				
				
			//Total
			strRows +="\n"+context.getString(R.string.szTotal)+": "+StrPross.addSeparators(article.getTotalSum());
    		
    		// ix is now the 1-based number of the row just printed, so no separator follows the
    		// last article or rows 10, 20 and so on.
    		if(ix!=articles.size() && ix%MAX_ITEMS!=0)			
    			strRows +="\n_______________________\n";
    	}//for
		return strRows;
	}
}
