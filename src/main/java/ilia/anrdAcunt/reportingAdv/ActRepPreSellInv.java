package ilia.anrdAcunt.reportingAdv;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.reportChart.ActReports2;
import ilia.anrdAcunt.ui.ActInvoice;
import ilia.anrdAcunt.ui.ActInvoicePre;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.FloatMnuFactory;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactoryTmp;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Pre-invoices (paymentsTemp) dated between Date1 and Date2. A row offers convert, which opens a
 * new sell invoice in ActInvoice with the pre-invoice's person and rows, edit, which opens the
 * pre-invoice in ActInvoicePre, and delete. The list reloads when either screen has stored one.
 */
public class ActRepPreSellInv extends ActReports2 {

	private static final int CRowMenu = 1;
	private static final int CDelConfirm = 2;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_act_rep_pre_sell_inv, menu);
		return true;
	}

	/**
	 * absDocAmount is column 5, the one CursorMoney formats.
	 */
	@Override
	protected Cursor getCursor() {
		return new CursorMoney(DBConn.getReadableDB().rawQuery("select a._id, a.personId, a.inDate" +
				", a.docNum, a.docDesc, abs(a.docAmount) as absDocAmount, b.fullname" +
				" from paymentsTemp a left outer join persons b on a.personId = b._id " +
				getWhereClause() + " order by a.inDate desc, a.inTime desc, a._id desc", getWhereArgs()), 5);
	}

	/**
	 * The placeholders match getWhereArgs: the two dates, then three per search word.
	 */
	@Override
	protected String getWhereClause() {
		String where = " where a.inDate between ? and ? ";
		for (int i = 0; i < getSearchWords().length; i++) {
			where += " and (b.fullname like ? or a.docNum like ? or a.docDesc like ?) ";
		}
		return where;
	}

	private String[] getWhereArgs() {
		ArrayList<String> args = new ArrayList<String>();
		args.add(date1);
		args.add(date2);
		for (String word : getSearchWords()) {
			args.add("%" + word + "%");
			args.add("%" + word + "%");
			args.add("%" + word + "%");
		}
		return args.toArray(new String[args.size()]);
	}

	@Override
	protected String getTotal() {
		Cursor c = DBConn.getReadableDB().rawQuery("select sum(abs(a.docAmount)) from paymentsTemp a" +
				" left outer join persons b on a.personId = b._id " + getWhereClause(), getWhereArgs());
		try {
			double total = c.moveToFirst() ? c.getDouble(0) : 0;
			return getString(R.string.total) + " " + StrPross.addSeparators(total);
		} finally {
			c.close();
		}
	}

	@Override
	protected void createAdap(Cursor cursor) {
		adap = new SimpleCursorAdapter(this, R.layout.item_advrep_sellinv, cursor,
				new String[] {"inDate", "docNum", "fullname", "docDesc", "absDocAmount"},
				new int[] {R.id.rowDate, R.id.rowNum, R.id.rowDesc, R.id.rowDetail, R.id.rowMoney}, 0);
	}

	@Override
	protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
		MessDlg.choiceMess(this, CRowMenu, Long.toString(id), position,
				FloatMnuFactory.createPreInvoice(this), this);
	}

	@Override
	protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	@Override
	protected boolean refreshNeeded() {
		return UIRefresher.isActPreSellInv();
	}

	@Override
	protected void cancelRefresh() {
		UIRefresher.setActPreSellInv(false);
	}

	@Override
	public void choiceAction(int id, int choice, String docId, int pos) {
		if (id != CRowMenu)
			return;
		if (choice == FloatMnuFactory.PRE_INV_CONVERT) {
			Intent intent = new Intent(this, ActInvoice.class);
			intent.putExtra("1", "NEW");
			intent.putExtra("2", AccDocFactoryTmp.createAccDoc(docId).getPersonId());
			intent.putExtra("3", "null");
			intent.putExtra("4", AccDoc.CDebit);
			intent.putExtra("5", docId);
			startActivity(intent);
		} else if (choice == FloatMnuFactory.PRE_INV_EDIT) {
			Cursor c = (Cursor) adap.getItem(pos);
			String personId = c.getString(c.getColumnIndex("personId"));
			Intent intent = new Intent(this, ActInvoicePre.class);
			intent.putExtra("1", "EDIT");
			intent.putExtra("2", personId == null ? "null" : personId);
			intent.putExtra("3", "null");
			intent.putExtra("5", docId);
			startActivity(intent);
		} else if (choice == FloatMnuFactory.PRE_INV_DEL) {
			MessDlg.yesNoDlg(this, CDelConfirm, docId, pos, this);
		}
	}

	@Override
	public void yesAction(int id, String docId, int pos) {
		if (id != CDelConfirm)
			return;
		try {
			// The paymentsTemp delete trigger removes the pre-invoice rows too.
			AccDocFactoryTmp.createAccDoc(docId).deleteDoc();
			refreshInfo();
		} catch (Exception e) {
			MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		}
	}

	@Override
	public void noAction(int id, String docId, int pos) {}
}
