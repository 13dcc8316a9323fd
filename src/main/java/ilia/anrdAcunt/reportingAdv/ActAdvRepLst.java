package ilia.anrdAcunt.reportingAdv;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorAdvExpense;
import ilia.anrdAcunt.export.PDFCreatorAdvIncome;
import ilia.anrdAcunt.export.PDFCreatorAdvInvoices;
import ilia.anrdAcunt.export.PDFCreatorAdvTotalProfit;
import ilia.anrdAcunt.export.PDFCreatorAdvTotalSell;
import ilia.anrdAcunt.reportingFilters.ActFilterInvenRemain;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ActivityActAdvRepLstBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Menu of the advanced reports. The invoice lists, article sales and profit and the expense and
 * income breakdowns ask for a date range and are written as PDF; the stock-movement report opens
 * through its filter (ActFilterInvenRemain, then ActRepInvenRemain) and the inventory list opens
 * the article list.
 */
public class ActAdvRepLst extends HlpAppCompat implements View.OnClickListener, IFeedback {

	private static final int CReqInvRemain = 100;

	private ActivityActAdvRepLstBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityActAdvRepLstBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setTitle(R.string.title_activity_act_adv_rep_lst);
		showActionBar();

		binding.btnSellInvoices.setOnClickListener(this);
		binding.btnBuyInvoices.setOnClickListener(this);
		binding.btnRetSellInvoices.setOnClickListener(this);
		binding.btnRetBuyInvoices.setOnClickListener(this);
		binding.btnArticlesSell.setOnClickListener(this);
		binding.btnArticlesProfit.setOnClickListener(this);
		binding.btnAdvRepExpense.setOnClickListener(this);
		binding.btnAdvRepIncome.setOnClickListener(this);
		binding.btnAdvRepLstAnbar.setOnClickListener(this);
		binding.btnAdvInvRemain.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnAdvInvRemain) {
			startActivityForResult(new Intent(this, ActFilterInvenRemain.class), CReqInvRemain);
		} else if (v.getId() == R.id.btnAdvRepLstAnbar) {
			IntentFactory.showInventory(this);
		} else {
			// The button id comes back in datesSelected and picks the report.
			DateMng date1 = DateFactory.createDate(this);
			date1.subDays(30);
			DateMng date2 = DateFactory.createDate(this);
			MessDlgPrv.inputDateDlg(this, v.getId(), 0, ((Button) v).getText().toString(),
					XMLStrReader.getStr(R.string.strDateFrom, this),
					XMLStrReader.getStr(R.string.strTo, this),
					date1, date2, this, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MessDlgPrv.CPICK_DATE_RANGE && resultCode == RESULT_OK) {
			MessDlgPrv.callDatesSelected(data, this);
		} else if (requestCode == CReqInvRemain && resultCode == RESULT_OK) {
			// The report reads the filter's article and dates from its own intent.
			Intent i = new Intent(this, ActRepInvenRemain.class);
			i.putExtras(data);
			startActivity(i);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void datesSelected(int id, int pos, String date1, String date2) {
		View btn = findViewById(id);
		if (!(btn instanceof Button) || date1 == null || date2 == null)
			return;
		String title = ((Button) btn).getText() + "  " + date1 + " - " + date2;
		String[] dates = {date1, date2};
		PDFCreator pdf = null;
		try {
			Cursor c;
			if (id == R.id.btnSellInvoices || id == R.id.btnBuyInvoices
					|| id == R.id.btnRetSellInvoices || id == R.id.btnRetBuyInvoices) {
				String kind = id == R.id.btnSellInvoices ? "1" : id == R.id.btnBuyInvoices ? "2"
						: id == R.id.btnRetSellInvoices ? "17" : "18";
				c = DBConn.getReadableDB().rawQuery("select _id, inDate, docNum, fullname, absDocAmount" +
						" from VDailyRep where docKind = ? and inDate between ? and ?" +
						" order by inDate, inTime", new String[] {kind, date1, date2});
				if (isEmpty(c))
					return;
				pdf = new PDFCreatorAdvInvoices(this, getAdap(c), getTotalText(c, "absDocAmount"), title);
			} else if (id == R.id.btnArticlesSell || id == R.id.btnArticlesProfit) {
				// Counts are summed in the base unit; the amount is the sale net of row discounts,
				// or the profit.
				String sumCol = id == R.id.btnArticlesSell ? "absCount * price - rowDiscount" : "profit";
				c = DBConn.getReadableDB().rawQuery("select articleId as _id, articleName" +
						", sum(absCount * unitMulti) as sCount, sum(" + sumCol + ") as sTotal" +
						" from vMobInvenTranWithDate where docKind = 1 and inDate between ? and ?" +
						" group by articleId, articleName order by sTotal desc", dates);
				if (isEmpty(c))
					return;
				if (id == R.id.btnArticlesSell)
					pdf = new PDFCreatorAdvTotalSell(this, getAdap(c), getTotalText(c, "sTotal"), title);
				else
					pdf = new PDFCreatorAdvTotalProfit(this, getAdap(c), getTotalText(c, "sTotal"), title);
			} else if (id == R.id.btnAdvRepExpense || id == R.id.btnAdvRepIncome) {
				// One row per description (11 expense, 12 income), largest first.
				String kind = id == R.id.btnAdvRepExpense ? "11" : "12";
				c = DBConn.getReadableDB().rawQuery("select min(_id) as _id, docDesc" +
						", sum(abs(docAmount)) as docAmount from payments" +
						" where docKind = ? and inDate between ? and ?" +
						" group by docDesc order by docAmount desc", new String[] {kind, date1, date2});
				if (isEmpty(c))
					return;
				double total = sumColumn(c, "docAmount");
				String totalText = getString(R.string.total) + " " + StrPross.addSeparators(total);
				if (id == R.id.btnAdvRepExpense)
					pdf = new PDFCreatorAdvExpense(this, getAdap(c), totalText, title, total);
				else
					pdf = new PDFCreatorAdvIncome(this, getAdap(c), totalText, title, total);
			} else {
				return;
			}
			pdf.runRepGeneration();
		} catch (Exception e) {
			String errCode = pdf == null ? "Code:::NULL" : pdf.getErrorCode();
			MessDlg.simpleMess(this, StrPross.readableErr(e, this) + "\n" + errCode);
		}
	}

	private boolean isEmpty(Cursor c) {
		if (c.getCount() > 0)
			return false;
		c.close();
		MessDlg.simpleMess(this, getString(R.string.noDataFound));
		return true;
	}

	/**
	 * The PDF creators only walk the adapter's rows; the row layout is never shown.
	 */
	private CursorAdapter getAdap(Cursor c) {
		return new SimpleCursorAdapter(this, R.layout.item_advrep_sellinv, c, new String[0], new int[0], 0);
	}

	private String getTotalText(Cursor c, String col) {
		return getString(R.string.total) + " " + StrPross.addSeparators(sumColumn(c, col));
	}

	private double sumColumn(Cursor c, String col) {
		int ix = c.getColumnIndex(col);
		double sum = 0;
		for (c.moveToPosition(-1); c.moveToNext(); ) {
			sum += c.getDouble(ix);
		}
		return sum;
	}

	@Override
	public void choiceAction(int id, int choice, String userData, int pos) {}

	@Override
	public void yesAction(int id, String userData, int pos) {}

	@Override
	public void noAction(int id, String userData, int pos) {}
}
