/*
 * Adds or edits one bank SMS sender number, pairing the typed number with a bank definition picked
 * from ActBankDefinitions. The chosen bank lives in bankDef and survives recreation through its
 * database id in the saved state. In edit mode the existing row fills the boxes first. Saving
 * rejects a number already stored under another row, then writes the row inside one transaction
 * and flags the sender number list for reload.
 */
package ilia.anrdAcunt.bankTransConv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import ilia.anrdAcunt.bank.ActBankDefinitions;
import ilia.anrdAcunt.bank.BankLogos;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.HlpAppCompat;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.BankDefinitions;
import org.jalsadex.anrdlib.logical.BankSMSNO;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActNewSMSNO extends HlpAppCompat implements View.OnTouchListener, View.OnClickListener, IListChanger {
	/**
	 * Intent flag to load the row named by DB_ID and replace it on save.
	 */
	public static final String IS_EDIT_MODE = "ActNewSMSNO.IS_EDIT_MODE";
	/**
	 * Intent extra holding the row's database id as a string.
	 */
	public static final String DB_ID = "ActNewSMSNO.DB_ID";
	private static final int REQ_BANK_DEF_ID = 100;
	private static final String SAVED_BANK_DEF_DB_ID = "ActNewSMSNO.SAVED_BANK_DEF_DB_ID";
	/**
	 * Stays null until a bank is picked or loaded, and saving is refused while it is null.
	 */
	private BankDefinitions bankDef = null;
	@Override
	public void onCreate( Bundle sis ) {
		  super.onCreate(sis);
		  this.setContentView(R.layout.activity_act_new_sms_no);

		  this.setTitle(R.string.bankSenderNO);
		  this.showActionBar();
		  ((EditText)this.findViewById(R.id.edtBankName)).setOnTouchListener(this);
		  this.findViewById(R.id.imgBankLogo).setOnClickListener(this);
		  
		  // Edit-mode filling runs before the saved-state check, so a bank restored from the
		  // bundle overrides the one read from the database.
		  if( getIntent().getBooleanExtra(IS_EDIT_MODE, false) )
			  fillBoxes();
		  
		  if( sis != null ) {
			  // -1 means no bank was chosen, which matches what onSaveInstanceState writes when
			  // bankDef is null.
			  int lBankDefDBId = sis.getInt(SAVED_BANK_DEF_DB_ID, -1 );
			  if( lBankDefDBId != -1 ) {
				  bankDef = BankDefinitions.createFromId( lBankDefDBId );
				  ((ImageView)findViewById(R.id.imgBankLogo)).setImageResource(new BankLogos().get(bankDef.getBankDefId()));
				  ((EditText)findViewById(R.id.edtBankName)).setText(bankDef.getBankName());
			  }
		  }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the id is saved, and onCreate reloads the full definition from it.
		outState.putInt(SAVED_BANK_DEF_DB_ID, bankDef != null ? bankDef.get_id() : -1 );
	}

	private void fillBoxes() {
		try {
			// If loading fails, a message is shown and bankDef may stay null, so saving then asks
			// for a bank.
			BankSMSNO lNo = BankSMSNO.createFromId( getIntent().getStringExtra(DB_ID) );
			((EditText)findViewById(R.id.edtSMSSenderNO)).setText( lNo.getSMSNO() );
			bankDef = BankDefinitions.createFromId( lNo.getBankDefDBId() );
			((EditText)findViewById(R.id.edtBankName)).setText( bankDef.getBankName() );
			((ImageView)findViewById(R.id.imgBankLogo)).setImageResource(new BankLogos().get(bankDef.getBankDefId()));
		} catch( Exception ex ){
			MessDlg.simpleMess( this, StrPross.readableErr(ex, this) );
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_new_sms_no, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if( item.getItemId() == R.id.storeNO ){
			if( this.bankDef == null )
				MessDlg.simpleMess(this, this.getString(R.string.strPickBankDef));
			else {
				String lSMSNO = ((EditText)findViewById(R.id.edtSMSSenderNO)).getText().toString();
				String lDBId = getIntent().getStringExtra(DB_ID);
				BankSMSNO lTmpNO = BankSMSNO.find( lSMSNO );
				// An existing row with the same number blocks saving unless it is the row being
				// edited. Editing row 7 and keeping its number passes because the ids match, while
				// a new entry with no DB_ID and a stored number is refused.
				if( lTmpNO != null && (lDBId == null || ! lDBId.equals(Integer.toString(lTmpNO.get_id())))){
					MessDlg.simpleMess(this, this.getString(R.string.strSMSNOAlreadyStored));
					return true;
				}
					
				try {
					DBConn.getWritableDB().beginTransaction();
					try {
						// Edit mode deletes the old row and inserts a new one. Because both steps
						// share the transaction, a failed insert also undoes the delete.
						if( this.getIntent().getBooleanExtra(IS_EDIT_MODE, false) )
							BankSMSNO.delete( lDBId );
						
						BankSMSNO lNo = new BankSMSNO(-1, this.bankDef.get_id(), lSMSNO);
						lNo.insertToDB();
						DBConn.getWritableDB().setTransactionSuccessful();
					} finally {
						DBConn.getWritableDB().endTransaction();
					}
					
					// Reached only when the transaction finished without an exception.
					Toast.makeText(this, R.string.strSenderNOAdded, Toast.LENGTH_LONG).show();
					notifyLists();
					finish();
				} catch( Exception ev ) {
					MessDlg.simpleMess(this, StrPross.readableErr( ev, this ));
				}
			}
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEv) {
		// Opens the picker when the finger lifts over the bank name box. Returning false lets the
		// box handle the touch as usual.
		if( pEv.getAction() == MotionEvent.ACTION_UP && pView.getId() == R.id.edtBankName )
			startActivityForResult(new Intent(this, ActBankDefinitions.class), REQ_BANK_DEF_ID );
		
		return false;
	}
	
	@Override
	public void onClick(View pView) {
		if( pView.getId() == R.id.imgBankLogo )
			startActivityForResult(new Intent(this, ActBankDefinitions.class), REQ_BANK_DEF_ID );
	}
	
	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pReq) {
		if( pRequestCode == REQ_BANK_DEF_ID && pResultCode == RESULT_OK ) {
			// The picker returns the id as a long, which is cast to int. A missing extra gives -1,
			// which is reported as a wrong bank.
			int lBankDefId = (int)pReq.getLongExtra("ActBankDefinitions.CSELBANKDEFDBID", -1 );
			if( lBankDefId == -1 )
				MessDlg.simpleMess( this, getString(R.string.wrongBank) );
			else {
				bankDef = BankDefinitions.createFromId( lBankDefId );
				((ImageView)findViewById(R.id.imgBankLogo)).setImageResource(new BankLogos().get(bankDef.getBankDefId()));
				((EditText)findViewById(R.id.edtBankName)).setText(bankDef.getBankName());
			}
		} else
			super.onActivityResult(pRequestCode, pResultCode, pReq);
	}

	@Override
	public void notifyLists() {
		// Only flags ActBankSMSConfig to reload, and refreshNeeded there reads this flag.
		UIRefresher.setActBankSMSConfig(true);
	}
}
