/*
 * Shows the rows of an invoice list, one Article per row, in a list view. It keeps the list it is
 * given, not a copy, so add, remove and setArticles change that same list and then refresh the
 * view. The labels and the discount and VAT settings are read once in the constructor, so changed
 * preferences show only in a new adapter.
 */
package ilia.anrdAcunt.logical;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class ArticlesAdapter extends BaseAdapter {

	private Activity act;
	private ArrayList<Article> articles;
	private final String strDiscount;
	private final String strVAT;
	/**
	 * A row discount type of 1 means the discount is shown as a percent; any other value shows it
	 * as an amount.
	 */
	private final boolean bolPercentDiscount;
	private final boolean bolRowDiscountActive;
	private final boolean bolVATEnabled;

	public ArticlesAdapter(Activity act, ArrayList<Article> articles) {

		this.act = act;
		this.articles = articles;

		strDiscount = act.getString(R.string.strDiscountAcronym);
		strVAT = act.getString(R.string.rowVAT_Minimal);
		bolPercentDiscount = (PrefMng.getRowDiscountType(this.act) == 1);
		bolRowDiscountActive = ActPref.isRowDiscountActive(this.act);
		bolVATEnabled = ActPref.isVATEnabled(this.act);
	}

	public void notifyLv() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return articles.size();
	}

	@Override
	public Article getItem(int position) {

		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0; positions are used instead.
		return 0;
	}

	@Override
	public View getView(int position, View myRow, ViewGroup parent) {

		LayoutInflater li = act.getLayoutInflater();

		// A recycled row is reused, so every field and visibility below must be set again for each
		// position.
		if (myRow == null)
			myRow = li.inflate(R.layout.item_invoice, null);

		// alternating row colors
		if (position % 2 == 0) {
			// Even positions 0, 2, 4 get cream and odd ones get white.
			myRow.setBackgroundColor(AnrdAcuntConst.clCream);
		} else {
			myRow.setBackgroundColor(AnrdAcuntConst.clWhite);
		}

		TextView rowData = (TextView) myRow.findViewById(R.id.rowData);
		TextView rowItemPrice = 
				(TextView) myRow.findViewById(R.id.rowItemPrice);
		TextView rowDiscount = 
				(TextView) myRow.findViewById(R.id.rowDiscount);
		TextView rowTotalSum = 
				(TextView) myRow.findViewById(R.id.rowMoney);
		TextView rowDet = (TextView) myRow.findViewById(R.id.rowDet);
		TextView rowVAT = (TextView) myRow.findViewById(R.id.rowVAT);
		TextView rowDesc = (TextView) myRow.findViewById(R.id.rowDesc);

		Article article = articles.get(position);

		rowData.setText(article.getName());
		rowItemPrice.setText(StrPross.addSeparators(article.getUnitPrice()));
		String strDet = StrPross.readableNO(article.getAmount()) + " "
				+ article.getUnit();
		rowDet.setText(strDet);
		if (bolRowDiscountActive) {

			// With percent discounts a row shows something like "<discount label>: 10%"; otherwise
			// it shows the separated amount, such as "<discount label>: 1,500".
			if (bolPercentDiscount) {
				rowDiscount.setText(strDiscount
						+ ": " + StrPross.readableNO(
								article.getDiscountPercent()) + "%");
			} else {
				rowDiscount.setText(strDiscount + ": " +
						StrPross.addSeparators(article.getDiscountAmount()));
			}
			
		} else {
			// With row discounts off, the discount view is emptied and hidden.
			rowDiscount.setText("");
			rowDiscount.setVisibility(View.GONE);
		}
		if (bolVATEnabled) {
			rowVAT.setText(strVAT + ": "
					+ StrPross.addSeparators(article.getVATVal()));
		} else {
			rowVAT.setVisibility(View.GONE);
		}
		// The total is taken as the article computes it; this adapter does no arithmetic.
		rowTotalSum.setText(StrPross.addSeparators(article.getTotalSum()));
		rowDesc.setText(article.getDesc());
		// getDesc must not be null. An empty description hides its view so the row takes no extra
		// space.
		if (article.getDesc().length() > 0)
			rowDesc.setVisibility(View.VISIBLE);
		else
			rowDesc.setVisibility(View.GONE);

		return myRow;
	}

	/**
	 * Removes by position, then redraws.
	 */
	public void remove(int pos) {
		articles.remove(pos);
		notifyLv();
	}

	public void add(Article article) {
		articles.add(article);
		notifyLv();
	}

	public void add(Article article, int pos) {
		articles.add(pos, article);
		notifyLv();
	}

	public ArrayList<Article> getArticles() {
		return articles;
	}

	public void setArticles(ArrayList<Article> articles) {
		// The new list replaces the old one and is kept by reference, like the one passed to the
		// constructor.
		this.articles = articles;
		notifyLv();
	}
}// end of ArticlesAdapter
