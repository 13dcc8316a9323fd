/*
 * Lists outgoing cheques from the vRepChequeOut view and lets the user edit, delete, or mark each
 * one cashed or not cashed. Rows are filtered by date range, status and free-text search, read
 * from the activity's intent extras and the search box. getWhereClause is shared by getCursor and
 * getTotal, so the list and the summed total always use the same filter. Tapping a row opens a
 * four-option choice dialog whose answer comes back through choiceAction, and a delete goes
 * through a yes/no dialog answered in yesAction. The filter screen and the SMS settings screen
 * report back through onActivityResult, which either rewrites the intent extras or builds the SMS
 * export from the current list.
 */
package ilia.anrdAcunt.reportChart;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorLstChequeOutA4;
import ilia.anrdAcunt.export.SMSCreatorLstChequeOut;
import ilia.anrdAcunt.reportingFilters.ActFilterChequeOut;
import ilia.anrdAcunt.ui.ActLstSMSConfig;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.AccDocIntentFactory;
import ilia.anrdAcunt.util.DelEdtMng;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.ChequeStatus;
import org.jalsadex.anrdlib.logical.DocFakeValidator;
import org.jalsadex.anrdlib.util.ChoiceAdapter;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActReportChequeOut extends ActReports2 implements IFeedback
{
    /**
     * Message id passed to MessDlg.choiceMess and checked in choiceAction, so only the row-menu
     * reply is acted on.
     */
    private static final int CChgCheckMnu = 1;
    /**
     * Request code for the filter screen; onActivityResult matches it to apply the returned
     * filter.
     */
    private static final int CActResRepChequeOut = 100;
    /**
     * Request code for the SMS settings screen; an OK result starts the SMS export.
     */
    private static final int CReq_SMSExport = 103;

    //options
    private static final int  COptCashedInBank = 2;
    /**
     * These are positions in the row menu built by getStrItems and getImgItems (0 edit, 1 delete,
     * 2 cashed, 3 not cashed), so changing that list order changes which branch of choiceAction
     * runs.
     */
    private static final int COptNotCashed = 3;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.repChequeOut);
    }

    @Override
    protected Cursor getCursor()
    {
        // getWhereClause returns either an empty string or text starting with " where", so plain
        // concatenation gives valid SQL in both cases; the raw cursor is wrapped in CursorMoney,
        // with column 7 passed in, before the adapter gets it.
        String qry = "select * from vRepChequeOut" +  getWhereClause();
        Cursor cursor = DBConn.getReadableDB().rawQuery(qry, null);
        CursorMoney cm = new CursorMoney(cursor, 7);
        return cm;
    }

    @Override
    protected String getWhereClause()
    {
        Intent intent = this.getIntent();

        // Tracks whether " where" has been written yet, so every later condition is joined with "
        // and " instead.
        boolean IsFirstClause = true;
        String WhereClause = "";
        //date clause
        if (intent.getBooleanExtra("ActFilterChequeOut.CChkChequeDate", true))
        {
            // The date filter defaults to on when the extra is missing, so a fresh launch is
            // limited to date1..date2 held by the base class.
            WhereClause = " where ";
            IsFirstClause = false;

            WhereClause += " docDate between " + StrPross.Qoute(date1) + " and " +
                    StrPross.Qoute(date2) + " ";
        }

        // Status codes are collected as a comma-terminated list: 1 for not cashed, 3 for cashed in
        // bank, and both default to on. With both on the text is "1,3,", and the substring below
        // trims the trailing comma to give "status in (1,3)".
        String inSatatus = "";
        if (intent.getBooleanExtra("ActFilterChequeOut.CNotCashed",true))
        {
            inSatatus += "1,";
        }

        if (intent.getBooleanExtra("ActFilterChequeOut.CChkCashedInBank",true))
        {
            inSatatus += "3,";
        }

        // When both status boxes are off, no status condition is added at all, so rows of every
        // status are shown rather than none.
        if (inSatatus.length() > 0)
        {
            String searchClause = " status in (" + inSatatus.substring(0, inSatatus.length() - 1) + ") ";

            //check if first clause added to where clause
            WhereClause += IsFirstClause?" where":" and";
            IsFirstClause = false;
            WhereClause += searchClause;
        }
        
        //search clause
        EditText inputSearch = (EditText) this.findViewById(R.id.inputSearch);
        // The search text is split on single spaces, and each word becomes its own AND-ed group,
        // so every word must appear in one of the four columns. For example, "ali 12" adds one
        // group for %ali% and one for %12%.
        if (inputSearch.getText().length() > 0)
        {
            String[] arrSearch = inputSearch.getText().toString().split(" ");
            
            for (String str : arrSearch)
            {
                // Wildcards on both sides give a contains-match in any of the columns; the value
                // is wrapped by StrPross.Qoute before it is put into the SQL.
                str = "%" + str + "%";
                WhereClause += IsFirstClause?" where ":" and ";
                IsFirstClause = false;
                WhereClause += " (fullname like " + StrPross.Qoute(str) +
                " or docNum like " + StrPross.Qoute(str) +
                " or docDate like " + StrPross.Qoute(str) +
                " or docDesc like " + StrPross.Qoute(str) +
                " ) ";
            }
        }

        return WhereClause;
    }

    @Override
    protected void createAdap(Cursor c)
    {
        // Six view columns are bound to the row layout in order; docDesc is shown in the view with
        // the bank id.
        this.adap = new SimpleCursorAdapter(this, ilia.anrdAcunt.ui.R.layout.item_cheque_out, c
                , new String[]
                {
                        "docDate",  "docDesc"
                        , "fullname", "docAmount", "docNum", "strStatus"
                }
                , new int[]
                {
                        ilia.anrdAcunt.ui.R.id.date, ilia.anrdAcunt.ui.R.id.bank
                        , ilia.anrdAcunt.ui.R.id.person, ilia.anrdAcunt.ui.R.id.amount
                        , ilia.anrdAcunt.ui.R.id.num, ilia.anrdAcunt.ui.R.id.status
                });
    }

    @Override
    protected String getTotal()
    {
        // Reuses the list's where clause, so the total covers exactly the rows on screen.
        String qry = "select sum(docAmount) from vRepChequeOut " + getWhereClause();
        Cursor c = DBConn.getReadableDB().rawQuery(qry, null);
        // Stays "0" only if the query returns no row; otherwise it becomes the localized "total"
        // label followed by the sum formatted with separators.
        String retVal = "0";
        if (c.moveToFirst())
        {
            retVal = getString(R.string.total) + " " + StrProssPrv.addSeparatorsCurr(c.getDouble(0));
        }
        c.close();
        return retVal;
    }

    @Override
    protected void handleLvClick(AdapterView<?> parent, View view
            , int position, long id)
    {
        // The labels and icons are parallel arrays. The row id is sent as a string and comes back
        // as Id in choiceAction, along with the row position.
        String[] arrStr = getStrItems();
        Integer[] imgItems = getImgItems();

        ChoiceAdapter chAdap =
                new ChoiceAdapter(this, arrStr, imgItems);

        MessDlg.choiceMess(this, CChgCheckMnu, Long.toString(id)
                , position, chAdap, this);
    }

    @Override
    protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The long click is consumed and does nothing else.
        return true;
    }

    private Integer[] getImgItems()
    {
        // The icon order must match getStrItems and the option constants.
        ArrayList<Integer> lst = new ArrayList<Integer>();

        lst.add(R.drawable.edit_black);
        lst.add(R.drawable.del);
        lst.add(R.drawable.bank);
        lst.add(R.drawable.can);

        return lst.toArray(new Integer[lst.size()]);
    }

    private String[] getStrItems()
    {
        // The label order fixes the option index that choiceAction receives: 0 edit, 1 delete, 2
        // cashed, 3 not cashed.
        ArrayList<String> lst = new ArrayList<String>();

        lst.add(getString(R.string.edit));
        lst.add(getString(R.string.del));
        lst.add(getString(R.string.str_Cashed));
        lst.add(getString(R.string.str_NotCashed));

        return lst.toArray(new String[lst.size()]);
    }

    @Override
    protected boolean refreshNeeded()
    {
        // Reads a flag shared through UIRefresher that says this list must be reloaded.
        return UIRefresher.isActReportChequeOut();
    }

    @Override
    protected void cancelRefresh()
    {
        // Clears the shared flag so the same change does not trigger another reload.
        UIRefresher.setActReportChequeOut(false);
    }

    //handles the option chosen from a list item's menu
    @Override
    public void choiceAction(int MessId, int selectedOption, String Id, int position)
    {
        // Replies from other dialogs, such as the delete confirmation, reach yesAction instead and
        // are ignored here.
        if (MessId == CChgCheckMnu)
        {
            // The row is re-read at the dialog's position to get column 13 as opr_id. This relies
            // on the adapter's cursor not having been swapped since the menu opened.
            Cursor cursor = (Cursor) this.adap.getCursor();
            cursor.moveToPosition(position);
            int opr_id = cursor.getInt(13);

            
            if (selectedOption == 0)
            {
                // Edit loads the document by id, picks the editor activity for its kind, and
                // passes the edit mode, column 1 of the row and the document id under the keys "1"
                // to "5".
                AccDoc doc = AccDocFactory.createAccDoc(Id);
                Intent intent = AccDocIntentFactory
                        .get_IntentFromKind(doc.getDocKind(), this);
                intent.putExtra("1", "EDIT");
                intent.putExtra("2", cursor.getString(1));
                intent.putExtra("3", "null");
                intent.putExtra("5", doc.get_id()); 

                this.startActivity(intent);
            }
	    	else if (selectedOption == 1){
		    	// Delete first asks for confirmation with message id 1000; yesAction later hands
		    	// that id to DelEdtMng.delete.
		    	MessDlgPrv.yesNoDlg(this, 1000, Id, position, this);
	    	}else if (selectedOption == COptCashedInBank)
            {
                // Marking a cheque cashed needs the "anrdAcuntBankOpr" purchase. Without it the
                // purchase screen opens and the cheque's status stays as it was. Status "3" is the
                // same code the filter uses for cashed in bank.
                if(LocalPurchaseMng.isPurchased(this, "anrdAcuntBankOpr"))
                {
                    changeToCashed(Id, Integer.toString(opr_id), "3");
                    refreshInfo();
                }
                else
                {
                    Intent intent = new Intent(this, ActPurchaseFeature.class);
                    intent.putExtra("ActPurchaseFeature.CSKUToBuy", "anrdAcuntBankOpr");
                    this.startActivity(intent);
                }
            }
            else if (selectedOption == COptNotCashed)
            {
                // Reverting to not cashed has no purchase check.
                changeToNotCashed(Id, Integer.toString(opr_id));
                refreshInfo();
            }
        }
    }

    /**
     * Loads the document, resolves its bank from the document's two description fields, and hands
     * both to ChequeStatus. Any failure is shown as a message, and the cursor is closed in every
     * case.
     */
    private void changeToNotCashed(String docId, String opr_id)
    {
        Cursor c = null;
        try
        {
            c = AccDoc.selectDoc(docId);
            // Moves the fresh cursor onto its first row before AccDoc reads it.
            c.moveToNext();
            AccDoc doc = new AccDoc(c, new DocFakeValidator());

            Bank bank = Bank.createBankFromName(doc.getDocDesc(), doc.getDocDesc2()
                    , null, this.getString(R.string.wrongBank));

            ChequeStatus.outChequeNotCashed(docId, doc, opr_id, bank.get_id());
        }
        catch (Exception ex)
        {
            MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }
    }

    /**
     * Does the same lookups as changeToNotCashed but passes the target status through. It returns
     * true on success and false after showing the error message.
     */
    protected boolean changeToCashed(String docId, String opr_id, String status)
    {
        Cursor c = null;
        try
        {
            c = AccDoc.selectDoc(docId);
            c.moveToNext();
            AccDoc doc = new AccDoc(c, new DocFakeValidator());

            Bank bank = Bank.createBankFromName(doc.getDocDesc(), doc.getDocDesc2()
                    , null, this.getString(R.string.wrongBank));

            ChequeStatus.outChequeCashed(docId, status, bank.get_id(), doc, opr_id);

            return true;
        }
        catch (Exception ex)
        {
            MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
            return false;
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }
    }

    /**
     * Required by IFeedback; this screen offers no date picking.
     */
    @Override
    public void datesSelected(int MessId, int selectedOption, String date1, String date2)
    {
    }

    @Override
    public void yesAction(int MessId, String id, int position)
    {
        try
        {
            // The list is refreshed only when DelEdtMng reports that the delete went ahead.
            if (DelEdtMng.delete(MessId, id, position, this, this))
            {
                this.refreshInfo();
            }
        }
        catch (Exception e)
        {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Declining the delete needs no action.
     */
    @Override
    public void noAction(int MessId, String id, int position)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The returned dates go into the base-class fields, and all result extras are merged into
        // this activity's intent, so getWhereClause reads the new checkbox values. The search box
        // is cleared so that old text does not narrow the new filter.
        if ((requestCode == CActResRepChequeOut) && (resultCode == Activity.RESULT_OK))
        {
            this.date1 = data.getStringExtra("Date1");
            this.date2 = data.getStringExtra("Date2");
            this.getIntent().putExtras(data);

            EditText inputSearch = (EditText) this.findViewById(R.id.inputSearch);
            if (inputSearch.getText().length() > 0)
            {
                inputSearch.setText("");
            }
            refreshInfo();

        }
        else if ((requestCode == CReq_SMSExport) && (resultCode == Activity.RESULT_OK))
        {
            // Exports the list's current adapter, which means only the filtered rows are sent. The
            // header, footer, row limit and default-app choice come from PrefMng.
            try
            {
                ListView lst = (ListView) findViewById(android.R.id.list);
                SMSCreatorLstChequeOut pdfcTest = new SMSCreatorLstChequeOut(this, lst.getAdapter()
                        , PrefMng.getLastTransHeader(this), PrefMng.getLastTransFooter(this)
                        , PrefMng.getTopRepRows(this), PrefMng.getSMSExport_UseDefApp(this));
                pdfcTest.runRepGeneration();
            }
            catch (Exception ex)
            {
                MessDlg.simpleMess(this, StrPross.readableErr(ex, this));
            }

        }
        else
        {
            // Any other request or a cancelled result is left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.activity_act_report_cheques, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.chequeFilter)
        {
            Intent inten = new Intent(this, ActFilterChequeOut.class);
            // The current extras are forwarded so the filter screen opens with the settings now in
            // use.
            inten.putExtras(this.getIntent());
            this.startActivityForResult(inten, ActReportChequeOut.CActResRepChequeOut);

            return true;
        }else
        if (item.getItemId() == ilia.anrdAcunt.ui.R.id.pdfOut){
        	// Stays null if the constructor throws, so the error text can tell a construction
        	// failure ("Code:::NULL") from a generation failure that carries its own error code.
        	PDFCreator pdfcTest = null;
        	try{
	        	ListView lst = (ListView)findViewById(android.R.id.list);
	        	pdfcTest = new PDFCreatorLstChequeOutA4(this ,
	        			lst.getAdapter());
	        	pdfcTest.runRepGeneration();
        	}catch(Exception ex){
        		String errCode = pdfcTest == null?"Code:::NULL":
        			pdfcTest.getErrorCode(); 
        		
        		MessDlg.simpleMess(this , 
        				StrPross.readableErr(ex , this)+"\n"+
        				errCode);
        	}
        	return true;
        }else if (item.getItemId() == ilia.anrdAcunt.ui.R.id.smsOut)
        {
            Intent intent = new Intent(this, ActLstSMSConfig.class);
            // Only the settings screen opens here; the export itself runs when that screen returns
            // OK.
            startActivityForResult(intent, CReq_SMSExport);

            return true;

        }
        else
        {
            return super.onOptionsItemSelected(item);
        }


    }
    
}
