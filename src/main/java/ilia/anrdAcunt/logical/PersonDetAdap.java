/*
 * Shows a person's documents from a database cursor, one row each with a summary, an optional
 * price/discount/VAT detail line, and an amount. The column indexes and localized labels are found
 * once in the constructor and reused for every row.
 */
package ilia.anrdAcunt.logical;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class PersonDetAdap extends CursorAdapter{
	private final Activity act;
	private final int summaryIx;
	private final int priceIx;
	private final int discountIx;
	private final int VATIx;
	private final int amountIx;
	private final String priceShort;
	private final String discountShort;
	private final String VATShort;
	
	public PersonDetAdap(Activity ctx, Cursor c) {
		// false turns off the adapter's auto-requery.
		super(ctx, c, false);
		this.act = ctx;
		// getColumnIndex returns -1 for a missing column. The later reads then use that index, so
		// the cursor passed to any later swap must have these same columns.
		summaryIx = c.getColumnIndex("summary");
		priceIx = c.getColumnIndex("price");
		discountIx = c.getColumnIndex("rowDiscount");
		VATIx = c.getColumnIndex("VATVal");
		amountIx = c.getColumnIndex("docAmount");
		// The separator spaces are built into the labels so they can be joined directly. For
		// example, with price 1000 and discount 50, the detail line reads "<price>: 1,000
		// <discount>: 50".
		priceShort = ctx.getString(R.string.priceShort) + ": ";
		discountShort = " " + ctx.getString(R.string.discountShort) + ": ";
		VATShort = " " + ctx.getString(R.string.VATShort) + ": ";

	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The view is inflated with a null parent, so the layout's root layout parameters are not
		// applied.
		return act.getLayoutInflater().inflate(R.layout.item3, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView txtSummary = (TextView)view.findViewById(R.id.rowData);
		TextView txtDet = (TextView)view.findViewById(R.id.rowDet);
		TextView txtMoney = (TextView)view.findViewById(R.id.rowMoney);
		
		txtSummary.setText(cursor.getString(summaryIx));
		double price = cursor.getDouble(priceIx);
		// A price of -1 marks a row with no price details, and its detail line is hidden.
		if(price != -1) {
			String detSummary = priceShort + 
											StrPross.addSeparators(price);
			
			double discount = cursor.getDouble(discountIx);
			// A zero discount or zero VAT is left out of the detail line rather than shown as 0.
			String discountStr = discount == 0 ? "" : 
											(discountShort + StrPross.addSeparators(cursor.getDouble(discountIx)));
			
			double VAT = cursor.getDouble(VATIx);
			String VATStr = VAT == 0 ? "" : 
										(VATShort + StrPross.addSeparators(cursor.getDouble(VATIx)));
			
		
			
			txtDet.setVisibility(View.VISIBLE);
			txtDet.setText(detSummary + discountStr + VATStr);
		}else {
			// The GONE state must be set here as well as VISIBLE above, because views are recycled
			// between rows.
			txtDet.setVisibility(View.GONE);
		}
		
		txtMoney.setText(StrPross.addSeparators(cursor.getDouble(amountIx)));
	}
}
