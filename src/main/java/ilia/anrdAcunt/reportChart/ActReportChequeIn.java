/*
 * Lists received cheques from the vRepChequeIn view, filtered by date range, status and search
 * words, and lets the user change a cheque's status or hand one back to a calling screen. The
 * inherited report flow calls getCursor, getWhereClause, createAdap and getTotal, and the where
 * clause is rebuilt each time from the intent's extras and the search box. A row click either
 * opens a six-option menu, whose choice index drives choiceAction, or returns the cheque id and
 * status as the activity result. Bank, person, filter and SMS pickers are started for a result,
 * and onActivityResult finds the affected row again from the list position sent out in the request
 * extras.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorLstChequeInA4;
import ilia.anrdAcunt.export.SMSCreatorLstChequeIn;
import ilia.anrdAcunt.logical.ChequeDocValidator;
import ilia.anrdAcunt.reportingFilters.ActFilterCheque;
import ilia.anrdAcunt.ui.ActLstSMSConfig;
import ilia.anrdAcunt.ui.ActPersonsLst;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.AccDocIntentFactory;
import ilia.anrdAcunt.util.DelEdtMng;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.ChequeStatus;
import org.jalsadex.anrdlib.logical.DocFakeValidator;
import org.jalsadex.anrdlib.logical.SpentDoc;
import org.jalsadex.anrdlib.util.ChoiceAdapter;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;

public class ActReportChequeIn extends ActReports2 implements IFeedback {

	/**
	 * Request codes for the pickers started from this screen; onActivityResult tells their replies
	 * apart by these values.
	 */
	protected static final int CActResBankId = 100;
	private static final int CActResPersonId = 101;
	private static final int CActResRepChequeIn = 102;
    private static final int CReq_SMSExport = 103;
    /**
     * Value of the CClickAction extra that makes a row click open the action menu; it is also the
     * default when the extra is absent.
     */
    public static final int CShowMenu=1;
    private static final int CChgCheckMnu=1;
    /**
     * Choice indexes in the action menu; they must match the order of getStrItems and getImgItems,
     * where 0 is edit and 1 is delete.
     */
    private static final int COptCashedInBank=2,COptCashedInCash=3,
                             COptSpent=4,COptNotCashed=5;
    public static final String CClickAction = "ActReportChequeIn.CClickAction",
                               CChosenChequeId = "ActReportChequeIn.CChosenChequeId",
                               CChosenState = "ActReportChequeIn.CChosenState";
    /**
     * Value a caller can put in CClickAction so that a row click returns the cheque instead of
     * showing the menu, since any value other than CShowMenu takes that path.
     */
    public static final int CSelCheque=2;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.repChequeIn);
        // Starts as cancelled so that leaving without picking a row reports RESULT_CANCELED to a
        // caller in selection mode.
        setResult(RESULT_CANCELED);
	}
	
	@Override
	protected Cursor getCursor() {
		Cursor curs = DBConn.getReadableDB().rawQuery("select * from vRepChequeIn " +
                                                       getWhereClause(),null);
		// The view is read with select *, and column 7 is handed to CursorMoney by index, so the
		// view's column order must keep that position.
		return new CursorMoney(curs, 7);
	}
    
    @Override
    protected String getWhereClause(){
    	// conc switches from " where " to " and " after the first condition, so conditions can be
    	// added in any combination. Nothing checked and an empty search give an empty string and
    	// an unfiltered list.
    	String where="",conc=" where ";
        //Check Date Range
        if(getIntent().getBooleanExtra(
        		"ActChequeFilter.CChkChequeDate",true)){
            where += conc+" docDate between "+StrPross.Qoute(date1)+" and "+StrPross.Qoute(date2)+" ";
            conc = " and ";
        }
        //Check Cheque Status
        String strSta="";
        // Each filter flag defaults to true, so with no filter extras all four status codes are
        // kept; the trailing comma is cut below, giving " status in (1,3,4,5) ".
        if(getIntent().getBooleanExtra("ActChequeFilter.CNotCashed",true)){
            strSta+="1,";
        }
        if(getIntent().getBooleanExtra("ActChequeFilter.CChkCashedInBank",true)){
            strSta+="3,";
        }
        if(getIntent().getBooleanExtra("ActChequeFilter.CChkCashedInCashBox",true)){
            strSta+="4,";
        }
        if(getIntent().getBooleanExtra("ActChequeFilter.CChkSpent",true)){
            strSta+="5,";
        }
        // When every status flag is false no status condition is added, so all statuses are shown
        // rather than none.
        if(strSta.length()>0){
            strSta = strSta.substring(0, strSta.length()-1);
            where += conc+" status in ("+strSta+") ";
            conc = " and ";
        }
    	//Check input content
    	EditText edtSearch = (EditText)findViewById(R.id.inputSearch);
    	if (edtSearch.getText().length() > 0){
            // Each space-separated word adds its own group, so all words must match; for "ali
            // bank" a row needs "ali" and "bank" each to appear in at least one of the five
            // columns.
            String [] vals = edtSearch.getText().toString().split(" ");
            for (String string : vals) {
    		    String qualStr = StrPross.Qoute("%" + string + "%");
                where+=conc+" (fullname like "+qualStr+" or "+
                             "docNum like "+qualStr+" or "+
                             "docDate like "+qualStr+" or "+
                             "docDesc like "+qualStr+" or "+
                             "bankname like "+qualStr+") ";
                conc = " and ";

            }
    	}
    	return where;
    }
	
    @Override
    protected void createAdap(Cursor curs) {
        // Column names and view ids pair up by index, so both arrays must keep the same length and
        // order.
        String[] columns=new String[]{"docDate","docDesc","fullname","docAmount","docNum","strStatus"};
        int[] to=new int[]{R.id.date,R.id.bank,R.id.person,R.id.amount,R.id.num,R.id.status};
        adap = new SimpleCursorAdapter(this, R.layout.item_cheque_out,curs,columns,to);
    }
    

	
    @Override
    protected String getTotal() {
    	Cursor curs = DBConn.getReadableDB().rawQuery("select sum(docAmount) from vRepChequeIn "+
                                                       getWhereClause(),null);
        // With no result row the plain "0" is returned, without the total label that the normal
        // path adds.
        if(!curs.moveToFirst()){
            curs.close();
            return "0";
        }
        double total = curs.getDouble(0);
        curs.close();
        return getString(R.string.total)+" "+StrProssPrv.addSeparatorsCurr(total);  
    }

    @Override
    protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
        // In selection mode the row's status from column 13 is returned with its id, so the caller
        // can act on the cheque's current state.
        if(getIntent().getIntExtra(CClickAction,CShowMenu)==CShowMenu){
            String[] option=getStrItems();
            Integer[] icons=getImgItems();
            // Dialog id 1 is what choiceAction checks, and the row id and position come back with
            // the choice.
            MessDlg.choiceMess(this, 1, Long.toString(id), position, new ChoiceAdapter(this, option, icons), this);
        }else{
            Intent returnIntent = new Intent();
            Cursor curs = adap.getCursor();
            curs.moveToPosition(position);
            String sta=Integer.toString(curs.getInt(13));
            returnIntent.putExtra(CChosenChequeId, Long.toString(id));
            returnIntent.putExtra(CChosenState, sta);
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }
    
    /**
     * Icons are matched to labels by index, so this order must follow getStrItems.
     */
    private Integer[] getImgItems() {
        ArrayList<Integer> option=new ArrayList<Integer>();
        option.add(R.drawable.edit_black);
        option.add(R.drawable.del);
        option.add(R.drawable.bank);
        option.add(R.drawable.cash);
        option.add(R.drawable.per_tran_black);
        option.add(R.drawable.can);
        return option.toArray(new Integer[option.size()]);
    }

    private String[] getStrItems(){
        ArrayList<String> items = new ArrayList<String>();
        items.add(getString(R.string.edit));
        items.add(getString(R.string.del));
        items.add(getString(R.string.str_CashedInBank));
        items.add(getString(R.string.str_CashedInCash));
        items.add(getString(R.string.str_Spent));
        items.add(getString(R.string.str_NotCashed));
        return items.toArray(new String[items.size()]);
    }


    @Override
    protected boolean refreshNeeded() {
        // The shared UIRefresher flag tells the base report whether data changed elsewhere;
        // cancelRefresh clears it once the list is reloaded.
        return UIRefresher.isActReportChequeIn();
    }

    @Override
    protected void cancelRefresh() {
        UIRefresher.setActReportChequeIn(false);
    }

	@Override
	public void choiceAction(int id, int choice, String docId, int pos) {
		if(id == 1){
            // Cashing in a bank and spending are blocked until the bank-operations feature is
            // purchased; the purchase screen opens and nothing is changed.
            if((choice==COptCashedInBank || choice==COptSpent) &&
                !LocalPurchaseMng.isPurchased(this, "anrdAcuntBankOpr")){
				Intent intent = new Intent(this, ActPurchaseFeature.class);
				intent.putExtra("ActPurchaseFeature.CSKUToBuy", "anrdAcuntBankOpr");
				startActivity(intent);
				return;
			}
            Cursor curs=adap.getCursor();
            curs.moveToPosition(pos);
            // Column 13 holds the status code (1 not cashed, 3 cashed in bank, 4 cashed in cash
            // box, 5 spent) that each status change needs as the old state.
            String sta = Integer.toString(curs.getInt(13));
			if (choice == 0) {//edit
				final AccDoc doc = AccDocFactory.createAccDoc(docId);
				Intent intent = AccDocIntentFactory
						.get_IntentFromKind(doc.getDocKind(), this);
				intent.putExtra("1", "EDIT");
				// The edit screen for the document's kind gets column 1 of the row in extra "2"
				// and the document id in extra "5".
				intent.putExtra("2", curs.getString(1));
				intent.putExtra("3", "null");
				intent.putExtra("5", doc.get_id());
				startActivity(intent);
			} else if (choice == 1) {//delete
				// Deletion waits for confirmation; yesAction receives the dialog id 1000 with the
				// same document id and position.
				MessDlgPrv.yesNoDlg(this, 1000, docId, pos, this);
        	}else if(choice==COptCashedInCash){//Cashed in Cashbox
                try {
                    // Cash-box cashing needs no picker: the default cash account is built from the
                    // stored name and number, and its id becomes the target with new status "4".
                    // The list is refreshed only if no exception escapes.
                    changeToCashed(docId, sta, "4", Bank.createBankFromName(
                                        Bank.getDefaultCash(this), Bank.getDefaultCashAccNO(this), null,"").get_id());
                    refreshInfo();
                } catch (Exception e) {
                    MessDlg.simpleMess(this, StrPross.readableErr(e, this));
                }
			}else if(choice==COptNotCashed){
                // A spent cheque (status 5) is reversed through SpentDoc; every other status goes
                // through changeToNotCashed. The list is refreshed in both cases, even after an
                // error.
                if(sta.equals("5")){//spent doc
                    try {
                        SpentDoc.unspentDoc(docId);
                    } catch (Exception e) {
                         MessDlg.simpleMess(this, StrPross.readableErr(e, this));
                    }
                }else{
                    changeToNotCashed(docId, sta,pos);
                }
                refreshInfo();
            }else if(choice==COptCashedInBank){
                    //Show choose bank Dialog
                Intent intent = new Intent(this, ActBanksLst.class);
                intent.putExtra("ActBanksLst.CShowMode", "1");
                // The position goes out with the request and comes back in the result, which is
                // how onActivityResult finds the same row.
                intent.putExtra("ActBanksLst.CPos", pos);
                startActivityForResult(intent, CActResBankId);
            }else if(choice==COptSpent){
                Intent intent=new Intent(this, ActPersonsLst.class);
                intent.putExtra("ActPersonsLst.CPos",pos);
                // The person picker is opened with state 2 and the row position so the chosen
                // person can be recorded as the cheque's receiver.
                intent.putExtra("ActPersonsLst.CActState",2);
                startActivityForResult(intent, CActResPersonId);
            }
		}
	}
	

    private void changeToNotCashed(String docId, String sta,int pos) {
        try {
            // The full document is loaded before the change, and its cursor is closed in finally
            // even when building AccDoc fails.
            Cursor curs=AccDoc.selectDoc(docId);
            AccDoc doc;
            try {
                curs.moveToNext();
                doc=new AccDoc(curs,new DocFakeValidator());
            } finally {
                curs.close();
            }
            Cursor curs2=adap.getCursor();
            curs2.moveToPosition(pos);
            // Besides the document and its old status, column 14 of the list row is passed as the
            // last argument.
            ChequeStatus.outChequeNotCashed(docId, doc, sta,Integer.toString(curs2.getInt(14))
                                    );
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }
	
	@Override
	public void yesAction(int id, String docId, int pos) {
		try {
			// The list is reloaded only when DelEdtMng reports the delete went through.
			if(DelEdtMng.delete(id, docId, pos, this, this)){
                //Reload the list
                refreshInfo();
            }
		} catch (Exception e) {
			MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		}
	}
	@Override
	public void noAction(int id, String docId, int pos) {}
	
	@Override
	protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Returning true consumes long clicks, so they do nothing on this list.
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Check which request we're responding to
		if(requestCode == CActResBankId && resultCode==RESULT_OK){
			String bankId=data.getStringExtra("ActBanksLst.CChosenBank_Cash");
            // Position defaults to -2 if the picker sends none; moveToPosition then fails and the
            // row reads that follow would not point at the chosen cheque.
            int pos=data.getIntExtra("ActBanksLst.CPos", -2);
            Cursor curs=adap.getCursor();
            curs.moveToPosition(pos);
            String sta = Integer.toString(curs.getInt(13));
            // Column 0 is the document id; the afterCashedInBank hook runs only if changeToCashed
            // returns true.
            if(changeToCashed(Integer.toString(curs.getInt(0)), sta, "3", bankId)){
            	afterCashedInBank();
            }
		}else if(requestCode==CActResPersonId && resultCode==RESULT_OK){
            String personId= data.getStringExtra("ActPersonsLst.CChosenPersonId");
            int pos=data.getIntExtra("ActPersonsLst.CPos",-2);
            Cursor curs = adap.getCursor();
			curs.moveToPosition(pos);
			String sta = Integer.toString(curs.getInt(13));
			changeChequeToSepnt(Integer.toString(curs.getInt(0)), sta, personId);
			refreshInfo();
        }else if(requestCode==CActResRepChequeIn && resultCode==RESULT_OK){
            //Update From & To Date
            date1=data.getStringExtra("Date1");
			date2=data.getStringExtra("Date2");
			// The filter's result extras are merged into this activity's own intent, because
			// getWhereClause reads its flags from there on every reload.
			getIntent().putExtras(data);
            //Clear input text
            EditText tv = (EditText) findViewById(R.id.inputSearch);
			// The search box is cleared so the new filter is not narrowed by old search words.
			if(tv.getText().length() > 0){
				tv.setText("");
			}
			refreshInfo();
		}else if(requestCode==CReq_SMSExport && resultCode==RESULT_OK){
			try{
				ListView lv = (ListView)findViewById(android.R.id.list);
				// SMS export runs only after the config screen returns OK, and it builds from the
				// rows currently in the list adapter using the stored header, footer, row limit
				// and default-app settings.
				new SMSCreatorLstChequeIn(this,lv.getAdapter(), PrefMng.getLastTransHeader(this), PrefMng.getLastTransFooter(this),
						PrefMng.getTopRepRows(this), PrefMng.getSMSExport_UseDefApp(this)).runRepGeneration();
			}catch (Exception e) {
				MessDlg.simpleMess(this,StrPross.readableErr(e, this));
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Kept as a separate protected step so a subclass can change what follows a bank cashing; here
	 * it just reloads the list.
	 */
	protected void afterCashedInBank(){
		refreshInfo();
	}
	
	private void changeChequeToSepnt(String docId,String oldSta,String perId) {
        // Spending is stamped with the current date and time, and ChequeDocValidator checks the
        // document as it is written; on success a short toast confirms it.
        String date=DateFactory.createDate(this).toString();
        String time=StdTime.getNow();
        ChequeDocValidator checker=new ChequeDocValidator();
        try {
            SpentDoc.spentDoc(docId, oldSta,perId, date,time, checker);
            Toast.makeText(this, R.string.chequeSpent, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }
	
	/**
	 * The boolean result lets the bank path act only on success, while failures are shown in a
	 * message dialog.
	 */
	private boolean changeToCashed(String docId,String docSta,String newSta,String bankId){
		try {
            Cursor c = AccDoc.selectDoc(docId);
            AccDoc doc;
            try {
                c.moveToNext();
                doc=new AccDoc(c,new DocFakeValidator());
            } finally {
                c.close();
            }
        	ChequeStatus.outChequeCashed(docId,newSta, bankId, doc, docSta);
        	return true;
		} catch (Exception e) {
			MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		}
        return false;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_report_cheques, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.chequeFilter){
        	Intent intent= new Intent(this,ActFilterCheque.class);
        	// The current extras are passed to the filter screen so it opens with the active dates
        	// and status flags.
        	intent.putExtras(getIntent());
        	startActivityForResult(intent, CActResRepChequeIn);
        	return true;
        } else if(item.getItemId()==R.id.pdfOut){
            PDFCreator pdfOut = null;
            try{
                ListView lv = (ListView)findViewById(android.R.id.list);
                pdfOut = new PDFCreatorLstChequeInA4(this,lv.getAdapter());
                pdfOut.runRepGeneration();
            }catch(Exception e){
            	// If the PDF creator's constructor threw, pdfOut is still null, so "Code:::NULL"
            	// is shown in place of its error code.
            	String pdfErrCode = pdfOut == null? "Code:::NULL" : pdfOut.getErrorCode();
                MessDlg.simpleMess(this, StrPross.readableErr(e, this)+"\n"+pdfErrCode);
            }
			return true;
		} else if(item.getItemId()==R.id.smsOut){
			Intent intent = new Intent(this,ActLstSMSConfig.class);
			startActivityForResult(intent, CReq_SMSExport);
			return true;
		}else{
    		return super.onOptionsItemSelected(item);
        }
    }
    
	@Override
	public void datesSelected(int id,int usrId, String date1, String date2) {}
}
