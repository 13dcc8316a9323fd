/*
 * Lists the daily book: documents from the VDailyRep view between the report's two dates, newest
 * first. Each word typed in the search box narrows the list further. The base class supplies the
 * dates and calls back here for the cursor, the adapter, click handling and refresh flags. Two
 * where clauses are built with the same rules: one with bound arguments for the list query, and
 * one with quoted literals returned through getWhereClause.
 */
package ilia.anrdAcunt.reportChart;

import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import ilia.anrdAcunt.commands_jalsadex.DocCommands;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorLstDailyBookA4;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.AdapDailyBook;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

import java.util.ArrayList;

public class ActDailyBook extends ActReports2 {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_daily_book, menu);
		return true;
	}

	@Override
	protected Cursor getCursor() {
		ArrayList<String> args = new ArrayList<String>();
		String where = buildWhereClause(args);
		// The where text and "order by" are joined with no space. That works because the clause
		// always ends in a space or a closing parenthesis. Rows are ordered by date, then time,
		// then _id, all descending.
		return (new CursorMoney(DBConn.getReadableDB().rawQuery("select * from VDailyRep " + where + 
				"order by inDate desc, inTime desc, _id desc", args.toArray(new String[args.size()])), 3));
	}
	
	private String buildWhereClause(ArrayList<String> args) {
		// Arguments are added in the same order as the question marks: the two dates first, then
		// two per search word.
		String where = " where inDate between ? and ? ";
		args.add(date1);
		args.add(date2);
		
		EditText inputSearch = (EditText)findViewById(R.id.inputSearch);
		String strSearched = inputSearch.getText().toString();
		
		if(strSearched.length() > 0) {
			// Splitting on single spaces makes every word a required match in either fullname or
			// summary. "ali rent" adds %ali%, %ali%, %rent%, %rent%. A doubled space yields an
			// empty word, whose pattern %% matches every row.
			String[] searchValues = strSearched.split(" ");
			for(int i = 0; i < searchValues.length; i++) {
				String strSearch = "%" + searchValues[i] + "%";
				where += " and ( fullname like ? or summary like ?)";
				args.add(strSearch);
				args.add(strSearch);
			}
		}
		
		return where;
	}
	
	@Override
	protected String getWhereClause(){
		// This builds the same filter as buildWhereClause, but with each value quoted into the
		// text instead of bound.
		String whereDates = " where inDate between " + StrPross.Qoute(date1) + " and " +
															StrPross.Qoute(date2) + " ";
		
		EditText inputSearch = (EditText)findViewById(R.id.inputSearch);
		String strSearched = inputSearch.getText().toString();
		String[] searchValues;

		if(strSearched.length() > 0) {
			searchValues = strSearched.split(" ");

			String strSearch;
			
			int len = searchValues.length;
			for(int i = 0; i < len; i++) {
				    strSearch = StrPross.Qoute("%" + searchValues[i] + "%");
				    whereDates += (" and ( fullname like " + strSearch +
				    				" or summary like " + strSearch + ")");				  
			}
		}

		return whereDates;
	}
	
	@Override
	protected void createAdap(Cursor lstCursor){
		adap = new AdapDailyBook(this, lstCursor);
	}
	
	@Override
	protected String getTotal() {
		// This report shows no total.
		return "";
	}

	@Override
	protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked row's id is the document id that is opened for editing.
		new DocCommands(this).editDoc(Long.toString(id)); 
	}

	@Override
	protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves long presses unhandled.
		return false;
	}

	@Override
	protected boolean refreshNeeded() {
		// The flag is global in UIRefresher, and cancelRefresh clears it once the list has been
		// reloaded.
		return UIRefresher.isActDailyBook();
	}

	@Override
	protected void cancelRefresh() {
		UIRefresher.setActDailyBook(false);
	}
	
	@Override
	protected void setLayout(){
		setContentView(R.layout.activity_act_daily_book);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.pdfOut) {
			PDFCreator pdf = null;
			
			 try {
				 ListView lstView = (ListView)findViewById(android.R.id.list);
				 // The PDF is built from the adapter currently shown in the list, so it contains
				 // the same filtered rows.
				 pdf = new PDFCreatorLstDailyBookA4(this, lstView.getAdapter());
				 pdf.runRepGeneration(); 
			 }catch(Exception e) {
				 String errCode;
				 // "Code:::NULL" shows that the creator itself failed to build. Otherwise the
				 // creator's own error code is added to the message.
				 if(pdf == null)
					 errCode = "Code:::NULL"; 
				 else
					 errCode = pdf.getErrorCode();
				 MessDlg.simpleMess(this, StrPross.readableErr(e, this) + "\n" + errCode);
			 }

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The dialog callbacks are not used by this report.
	 */
	@Override
	public void yesAction(int requestCode, String command, int position) {}

	@Override
	public void noAction(int requestCode, String command, int position) {}

	@Override
	public void choiceAction(int requestCode, int choiceIx, String command, int position) {}
}
