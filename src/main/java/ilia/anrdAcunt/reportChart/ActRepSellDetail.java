/*
 * Sell detail report screen built on ActReports2. getCursor runs the view query with the filter
 * from getWhereClause and the values bound by getWhereArgs. createAdap binds each row, getTotal
 * sums over the same filter, and the menu exports the list as a PDF or a shared HTML file. The
 * clause and the argument list must stay in step, since both are built from the same search words.
 * Subclasses change the document kind, total, row binding and exporters through the protected
 * hooks.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Context;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.commands_jalsadex.DocCommands;
import ilia.anrdAcunt.db.VMobInvenTranWithDate;
import ilia.anrdAcunt.export.HTMLCreator;
import ilia.anrdAcunt.export.HTMLCreatorSellDetail;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorSellDetail;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ItemSellRepBinding;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Articles sold per invoice between Date1 and Date2 (rows of vMobInvenTranWithDate), with the sell
 * total and profit, PDF and HTML export. A row opens its invoice. ActRepBuydetail reuses it for
 * buy invoices.
 */
public class ActRepSellDetail extends ActReports2 {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The inflated menu holds pdfOut and htmlOut, which onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.activity_act_rep_detail, menu);
		return true;
	}

	/**
	 * Document kind of the listed invoices: 1 sell invoice.
	 */
	protected String getDocKind() {
		return "1";
	}

	/**
	 * select * keeps the invenTran columns first, at the fixed positions the HTML creators read.
	 */
	@Override
	protected Cursor getCursor() {
		// Newest rows first: by date, then by time within a date.
		return DBConn.getReadableDB().rawQuery("select * from vMobInvenTranWithDate " +
				getWhereClause() + " order by inDate desc, inTime desc", getWhereArgs());
	}

	/**
	 * The placeholders match getWhereArgs: kind, the two dates, then two per search word.
	 */
	@Override
	protected String getWhereClause() {
		String where = " where docKind = ? and inDate between ? and ? ";
		// Each search word adds one more AND group, so every word must match either the article
		// name or the person name. With no words, only the kind and the date range filter the
		// rows. Two words give 3 + 2×2 = 7 placeholders.
		for (int i = 0; i < getSearchWords().length; i++) {
			where += " and (articleName like ? or fullname like ?) ";
		}
		return where;
	}

	protected String[] getWhereArgs() {
		ArrayList<String> args = new ArrayList<String>();
		args.add(getDocKind());
		args.add(date1);
		args.add(date2);
		for (String word : getSearchWords()) {
			// Each word is bound twice, once per LIKE in its group, and wrapped in % so it matches
			// anywhere in the name. The word is bound, not concatenated into the SQL, so quotes in
			// it need no escaping.
			args.add("%" + word + "%");
			args.add("%" + word + "%");
		}
		return args.toArray(new String[args.size()]);
	}

	/**
	 * Sell amount net of row discounts, and the profit.
	 */
	@Override
	protected String getTotal() {
		// Each row adds count times price less its row discount. For example, 2 × 500 − 100 = 900.
		Cursor c = DBConn.getReadableDB().rawQuery("select sum(absCount * price - rowDiscount)" +
				", sum(profit) from vMobInvenTranWithDate " + getWhereClause(), getWhereArgs());
		try {
			double sell = 0, profit = 0;
			// With an empty cursor, both sums stay 0.
			if (c.moveToFirst()) {
				sell = c.getDouble(0);
				profit = c.getDouble(1);
			}
			return getString(R.string.strTotalSell) + ": " + StrPross.addSeparators(sell) + "\n" +
					getString(R.string.profitNoDot) + ": " + StrPross.addSeparators(profit);
		} finally {
			c.close();
		}
	}

	@Override
	protected void createAdap(Cursor cursor) {
		adap = new CursorAdapter(this, cursor, false) {
			@Override
			public View newView(Context context, Cursor c, ViewGroup parent) {
				ItemSellRepBinding binding = ItemSellRepBinding.inflate(getLayoutInflater(), parent, false);
				// The binding is kept as the view's tag, so bindView reuses it for recycled views
				// without finding the child views again.
				binding.getRoot().setTag(binding);
				return binding.getRoot();
			}

			@Override
			public void bindView(View view, Context context, Cursor c) {
				ItemSellRepBinding binding = (ItemSellRepBinding) view.getTag();
				binding.rowDate.setText(c.getString(VMobInvenTranWithDate.getCInDateIx(c)));
				binding.rowArticle.setText(c.getString(VMobInvenTranWithDate.getCArticleNameIx(c)));
				binding.rowCount.setText(StrPross.readableNO(
						c.getDouble(VMobInvenTranWithDate.getAbsTheCountIx(c))));
				// Unit and price are read at fixed column positions, which depend on select *
				// keeping the view's column order.
				binding.rowUnit.setText(c.getString(VMobInvenTranWithDate.CTheUnitIx));
				binding.rowMoney.setText(StrPross.addSeparators(c.getDouble(VMobInvenTranWithDate.CPrice)));
				binding.rowPerson.setText(c.getString(VMobInvenTranWithDate.getCPersonNameIx(c)));
				binding.txtProfit.setText(StrPross.addSeparators(
						c.getDouble(VMobInvenTranWithDate.getProfitIx(c))));
			}
		};
	}

	@Override
	protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
		// CursorAdapter.getItem moves the shared cursor to the clicked position, so the document
		// id read here belongs to that row.
		Cursor c = (Cursor) adap.getItem(position);
		new DocCommands(this).editDoc(c.getString(VMobInvenTranWithDate.CDocIdIx));
	}

	@Override
	protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	protected boolean refreshNeeded() {
		return false;
	}

	@Override
	protected void cancelRefresh() {
	}

	/**
	 * These factories are protected so that ActRepBuydetail can supply its own exporters while the
	 * menu handling stays shared.
	 */
	protected PDFCreator createPDFCreator() {
		return new PDFCreatorSellDetail(this, adap, getTotal());
	}

	protected HTMLCreatorSellDetail createHTMLCreator() {
		return new HTMLCreatorSellDetail(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.pdfOut) {
			// pdf stays null when createPDFCreator throws, so the message then carries a fixed
			// code instead of the creator's error code.
			PDFCreator pdf = null;
			try {
				pdf = createPDFCreator();
				pdf.runRepGeneration();
			} catch (Exception e) {
				String errCode = pdf == null ? "Code:::NULL" : pdf.getErrorCode();
				MessDlg.simpleMess(this, StrPross.readableErr(e, this) + "\n" + errCode);
			}
			return true;
		} else if (item.getItemId() == R.id.htmlOut) {
			try {
				// The same caption, the title followed by the date range, titles the HTML and is
				// passed to the share call.
				String caption = getTitle() + " " + date1 + " - " + date2;
				HTMLCreatorSellDetail html = createHTMLCreator();
				html.createHTML(getLv(), caption, getTotal(), this);
				HTMLCreator.shareHTML(this, "", caption, caption, html.getFile());
			} catch (Exception e) {
				MessDlg.simpleMess(this, StrPross.readableErr(e, this));
			}
			return true;
		}
		// Any other item goes to ActReports2.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The dialog callbacks have no work on this screen.
	 */
	@Override
	public void yesAction(int id, String userData, int pos) {}

	@Override
	public void noAction(int id, String userData, int pos) {}

	@Override
	public void choiceAction(int id, int choice, String userData, int pos) {}
}
