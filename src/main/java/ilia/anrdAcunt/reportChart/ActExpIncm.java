/*
 * Lists income or expense documents; the kind code from the starting Intent selects which one, and
 * "11" means expense. A tap opens the document for editing. A long press offers edit or delete,
 * and delete asks for confirmation before removing the document and reloading the list. New
 * documents and edits go to the entry dialog activity through numbered Intent extras. The list is
 * also reloaded on resume whenever UIRefresher has flagged it.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorExpIncm;
import ilia.anrdAcunt.ui.ActDlgExpIncm;
import ilia.anrdAcunt.ui.ActDlgExpIncmEXPAPP;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

//this class is used for both income and expense
public class ActExpIncm extends ActReports implements IFeedback {
	/**
	 * Intent extra key that carries the document kind.
	 */
	public static final String CAccDocKind = "AccDocKind";
	
	/**
	 * Read in onCreate and used by the menu. If the extra is absent this stays null, and the
	 * equals calls then throw.
	 */
	private String accDocKind; //determines this is income or expense 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		accDocKind = getIntent().getStringExtra(CAccDocKind);
		
		ListView lv = (ListView)findViewById(android.R.id.list);
		
		// The choice dialog is opened with request code 2, which is the only code choiceAction
		// acts on.
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				MessDlgPrv.choiceMess(ActExpIncm.this, 2,
						Long.toString(id), position, FloatMnuFactory.createEditDel(ActExpIncm.this), 
																				ActExpIncm.this);
				return true;
			}
		});
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActExpIncm.this.editDoc(Long.toString(id), position);
			}
		});
	}
	
	@Override
	protected void onResume() {
		// The flag is cleared before reloading so the list is reloaded once per flagged change.
		if(UIRefresher.isActExpIncmLst()) {
			UIRefresher.setActExpIncmLst(false);
			refreshInfo();
		}
		
		super.onResume();
	}

	@Override
	protected String getJoinClause() {
		String joinClause = "";
		
		return joinClause;
	}
	
	@Override
	protected SimpleCursorAdapter getRepAdapter(Cursor cursor) {
		// The summary and docAmount columns fill the row's text field and money field.
		int[] toFields = {R.id.rowData, R.id.rowMoney};
		String[] projection = {"summary", "docAmount"};
		
		//Create the adapter for the ListView
		return new SimpleCursorAdapter(this, R.layout.item2, cursor, projection, toFields);
	}
	
	@Override
	protected String getDetailField() {
		// editDoc reads personId and invoiceId from the adapter's cursor row, so these columns
		// must be in the query.
		return ", personId, invoiceId ";

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_expincm, menu); 
		
		MenuItem mnuNewExIn = menu.findItem(R.id.mnuNewExIn); 

		// "11" gives the new-expense title, and any other kind gives the new-income title.
		if(accDocKind.equals("11"))
			mnuNewExIn.setTitle(XMLStrReader.getStr(R.string.newExpense, this));
		else
			mnuNewExIn.setTitle(XMLStrReader.getStr(R.string.newIncome, this));

		return true;
	}
	
	@Override
	public void choiceAction(int requestCode, int cmdIx, String uniqueIx, int position) {
		if(requestCode == 2)
			delEdit(cmdIx, uniqueIx, position);
	}

	//0 is edit, 1 is delete
	private void delEdit(int cmdIx, String uniqueIx, int position) {
		// Index 0 edits the document. Index 1 asks for confirmation, and yesAction then deletes
		// it.
		switch(cmdIx) {
			case 0:
					editDoc(uniqueIx, position);
					break; 
						
			case 1: 
					// The confirmation's request code -1 is not checked: yesAction deletes on any
					// code.
					MessDlgPrv.yesNoDlg(this, -1, uniqueIx, position, this);
					break;
						
			default: //do nothing
		}
	}
	
	private void editDoc(String uniqueIx, int position) {
		// The adapter's item at this position is the cursor placed on that row, so its columns can
		// be read directly.
		Cursor crsUniqueIx = (Cursor)adap.getItem(position);
		
		String personIx = crsUniqueIx.getString(crsUniqueIx.getColumnIndex("personId"));
		// A missing person or invoice is sent as the text "null", the same way a new document
		// sends it.
		personIx = personIx == null ? "null" : personIx;
		String invoiceIx = crsUniqueIx.getString(crsUniqueIx.getColumnIndex("invoiceId"));
		invoiceIx = invoiceIx == null ? "null" : invoiceIx;
		
		Intent intent = new Intent(this, Tools.isExpenseApp() ? ActDlgExpIncmEXPAPP.class : ActDlgExpIncm.class); 
		// Extra "1" is the mode, "2" the person, "3" the invoice and "5" the document id. A new
		// document sends "4" as the kind instead of an id.
		intent.putExtra("1", "EDIT");
		intent.putExtra("2", personIx);
		intent.putExtra("3", invoiceIx);
		intent.putExtra("5", uniqueIx);
		
		startActivity(intent);
	}
	
	//delete is connected to this
	@Override
	public void yesAction(int requestCode, String uniqueIx, int position) {    
		try {
			  (AccDocFactory.createAccDoc(uniqueIx)).deleteDoc();
			  refreshInfo();
			  
		 }catch(Exception e) {
				MessDlgPrv.simpleMess(this, StrPross.readableErr(e,this));
		 }
	}
	
	@Override
	public void noAction(int requestCode, String uniqueIx, int position) 
	{}
	
	@Override
	public void datesSelected(int requstCode, int intDateIx, String date1,
			String date2) { 
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.mnuNewExIn) {
			Intent intent = new Intent(this, ActDlgExpIncm.class);
			
			// Expense sends kind "11". Every other kind sends "12".
			if(accDocKind.equals("11"))
				intent.putExtra("4", "11");
			else
				intent.putExtra("4", "12");
			
			intent.putExtra("1", "NEW");
			intent.putExtra("2", "null");
			intent.putExtra("3", "null");
			
			startActivity(intent);
			
			return true;
		} else if (item.getItemId() == R.id.mnuPdf) { 
			PDFCreator pdf = null;
			
			 try {
				 // The PDF is built from the current adapter and titled with the activity title.
				 pdf = new PDFCreatorExpIncm(this, adap, this.getTitle().toString());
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
}
