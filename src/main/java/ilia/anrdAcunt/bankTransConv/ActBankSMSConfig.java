/*
 * Lists stored bank SMS sender numbers in a searchable list and lets the user add, edit or delete
 * them. The base report activity asks this class for the cursor, the where clause and the adapter.
 * A tap opens ActNewSMSNO in edit mode, and a long tap opens an edit/delete choice dialog. The
 * dialog answers through IFeedback: choiceAction passes a delete choice on to a yes/no dialog, and
 * yesAction then removes the row and reloads. A UIRefresher flag, set when numbers change, tells
 * the base class when to reload.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.reportChart.ActReports2Simple;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.MessDlgPrv;

import org.jalsadex.anrdlib.logical.BankSMSNO;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActBankSMSConfig extends ActReports2Simple implements IFeedback {

	@Override
	protected Cursor getCursor() {
		// The filter is rebuilt from the current search text on each call, so the cursor follows
		// whatever is typed.
		return BankSMSNO.selectAll( getWhereClause() );
	}

	@Override
	protected void loadVars() {
	}

	@Override
	protected String getWhereClause() {
		// An empty box returns the empty string, meaning no filter. Otherwise both columns are
		// matched as substrings through StrPross.Qoute, so typing 300 lists any bank name or
		// number containing 300.
		String lClause = ((EditText) this.findViewById(R.id.inputSearch)).getText().toString();
		if(lClause.length() > 0)
			lClause = " where bankName like " + StrPross.Qoute("%"+lClause+"%") + " or smsNO like " + StrPross.Qoute("%"+lClause+"%");
		return lClause;
	}

	@Override
	protected void createAdap(Cursor pCur) {
		// The bankName column fills rowData and the SMSNO column fills rowMoney of the item2 row,
		// so the cursor must expose both columns.
		adap = new SimpleCursorAdapter( this, R.layout.item2, pCur, new String[]{"bankName", "SMSNO"}, new int[]{R.id.rowData, R.id.rowMoney} );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_bank_sms_nos, menu);
		return true;
	}

	@Override
	protected void handleLvClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg3 is the row id from the cursor adapter, which is used as the sender number's
		// database id.
		this.editNum(Long.toString(arg3));
	}

	private void editNum(String idSMSNO) {
		Intent lInt = new Intent(this, ActNewSMSNO.class );
		lInt.putExtra( ActNewSMSNO.IS_EDIT_MODE, true);
		lInt.putExtra( ActNewSMSNO.DB_ID, idSMSNO );
		startActivity(lInt);
	}

	@Override
	protected boolean handleLvLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Request code 2, the row id and the position travel with the dialog and come back in
		// choiceAction. FloatMnuFactory.createEditDel supplies the items.
		MessDlgPrv.choiceMess(this, 2, Long.toString(arg3), arg2, FloatMnuFactory.createEditDel(this), this );
		return true;
	}

	@Override
	protected boolean refreshNeeded() {
		return UIRefresher.isActBankSMSConfig();
	}

	@Override
	protected void cancelRefresh() {
		UIRefresher.setActBankSMSConfig(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if( item.getItemId() == R.id.mnuNewNO ) {
			startActivity(new Intent(this, ActNewSMSNO.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void setLayout() {
		super.setLayout();
		setTitle(R.string.strBankSMSTlt);
	}

	@Override
	public void choiceAction(int reqCode, int selItem, String pDBId, int pos) {
		// selItem 0 opens the editor and 1 asks for confirmation under DEL_NO; any other value
		// does nothing.
		if( selItem == 0 )
			editNum(pDBId);
		else
			if( selItem == 1 )
				MessDlg.yesNoDlg(this, DEL_NO, pDBId, pos, this);
	}

	/**
	 * Request code that ties the delete confirmation back to yesAction.
	 */
	private static final int DEL_NO = 100;
	@Override
	public void yesAction(int reqCode, String pDBId, int pos) {
		if( reqCode == DEL_NO )
			try {
				// If the delete fails, the error is shown and the list is not refreshed.
				BankSMSNO.delete(pDBId);
				refreshInfo();
			} catch( Exception ex ){
				MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
			}
	}

	@Override
	public void noAction(int reqCode, String pDBId, int pos) {
	}

	@Override
	public void datesSelected(int reqCode, int part, String filter1, String filter2) {
	}
	
}
