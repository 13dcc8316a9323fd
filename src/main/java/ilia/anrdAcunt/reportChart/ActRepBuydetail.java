/*
 * Buy-invoice variant of the sell detail report. It overrides only the document kind, the total,
 * the row binding and the two exporters. The query, the where clause and its arguments, the menu,
 * and the row click come unchanged from ActRepSellDetail.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.db.VMobInvenTranWithDate;
import ilia.anrdAcunt.export.HTMLCreatorBuyDetail;
import ilia.anrdAcunt.export.HTMLCreatorSellDetail;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorBuyDetail;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ItemBuyRepBinding;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Articles bought per invoice between Date1 and Date2: the sell detail report for buy invoices,
 * showing the buy price (price1, as the buy exporters do) and the buy total, without profit.
 */
public class ActRepBuydetail extends ActRepSellDetail {

	/**
	 * 2 buy invoice.
	 */
	@Override
	protected String getDocKind() {
		// This value is the first entry of the inherited getWhereArgs and binds the docKind
		// placeholder, so the shared query lists only buy invoices.
		return "2";
	}

	@Override
	protected String getTotal() {
		// Reuses the inherited where clause and arguments, so the total covers exactly the listed
		// rows. No row discount is subtracted. For example, 3 units at a price1 of 1,000 add
		// 3,000.
		Cursor c = DBConn.getReadableDB().rawQuery("select sum(absCount * price1) from vMobInvenTranWithDate " +
				getWhereClause(), getWhereArgs());
		try {
			// moveToFirst guards an empty cursor, and the total is then 0.
			double buy = c.moveToFirst() ? c.getDouble(0) : 0;
			return getString(R.string.strTotalBuy) + ": " + StrPross.addSeparators(buy);
		} finally {
			c.close();
		}
	}

	@Override
	protected void createAdap(Cursor cursor) {
		adap = new CursorAdapter(this, cursor, false) {
			@Override
			public View newView(Context context, Cursor c, ViewGroup parent) {
				ItemBuyRepBinding binding = ItemBuyRepBinding.inflate(getLayoutInflater(), parent, false);
				binding.getRoot().setTag(binding);
				// The buy row layout has a profit field. It is hidden in each new view because no
				// profit is bound below.
				binding.txtProfit.setVisibility(View.GONE);
				return binding.getRoot();
			}

			@Override
			public void bindView(View view, Context context, Cursor c) {
				ItemBuyRepBinding binding = (ItemBuyRepBinding) view.getTag();
				binding.rowDate.setText(c.getString(VMobInvenTranWithDate.getCInDateIx(c)));
				binding.rowArticle.setText(c.getString(VMobInvenTranWithDate.getCArticleNameIx(c)));
				binding.rowCount.setText(StrPross.readableNO(
						c.getDouble(VMobInvenTranWithDate.getAbsTheCountIx(c))));
				binding.rowUnit.setText(c.getString(VMobInvenTranWithDate.CTheUnitIx));
				// Shows the price1 column, where the parent shows the CPrice column.
				binding.rowMoney.setText(StrPross.addSeparators(c.getDouble(VMobInvenTranWithDate.CPrice1)));
				binding.rowPerson.setText(c.getString(VMobInvenTranWithDate.getCPersonNameIx(c)));
			}
		};
	}

	@Override
	protected PDFCreator createPDFCreator() {
		// The PDF gets this class's getTotal, so it carries the buy total, not the sell and profit
		// text.
		return new PDFCreatorBuyDetail(this, adap, getTotal());
	}

	@Override
	protected HTMLCreatorSellDetail createHTMLCreator() {
		// Returned under the HTMLCreatorSellDetail type, so the parent's menu handler exports buy
		// rows without change.
		return new HTMLCreatorBuyDetail(null);
	}
}
