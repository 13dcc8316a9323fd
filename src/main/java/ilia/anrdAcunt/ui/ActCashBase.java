package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.logical.CashDocValidatorOld;
import ilia.anrdAcunt.util.HlpActDatePerson;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

/**
 * Base screen for entering, editing or viewing a cash document. Subclasses change the layout,
 * validator, extra descriptions and auto-text handling through the protected hooks.
 */
public class ActCashBase extends HlpActDatePerson implements IListChanger,ITranConst
{
protected String newChg;
protected String docKind;
protected String invoiceId;			//ID of Invoice related to this ResDoc or null
protected String docID;				//ID of document being edited
protected  String aInTime;			//InTime if it is a docuemnt generated here

//each class creates proper validator in the below method
protected IDocValidator validator;
@Override
public void onCreate(Bundle savedInstanceState) {
    // Intent extras "1".."6" carry mode, person, invoice, doc kind, doc id and the serialized
    // document. Mode must be "NEW", "EDIT" or "VIEW", or docKind stays null and arrangeUI fails.
    super.onCreate(savedInstanceState);
    //incase "back" button is pressed
    setResult(RESULT_CANCELED);

    loadLayout();
    showActionBar();
    createValidator() ;
    //how this activity is opening NEW, EDIT,...
    newChg=getIntent().getStringExtra("1");
    personId=getIntent().getStringExtra("2");
    invoiceId=getIntent().getStringExtra("3");
    final EditText edtInDate = (EditText)findViewById(R.id.edtDate);
    edtInDate.setOnTouchListener(this);
    // Only NEW gets its kind from the intent. EDIT and VIEW take docKind and aInTime from the
    // stored document in fillBoxes.
    if(newChg.equals("NEW")) {
      docKind = getIntent().getStringExtra("4");
      edtInDate.setText(DateFactory.createDate(this).toString());
    }else if(newChg.equals("EDIT")) {
      docID=getIntent().getStringExtra("5");
      try
      {
          AccDoc resDoc = AccDocFactory.createAccDoc(docID);
          fillBoxes(resDoc);
      } catch (Exception e)
      {
          // On a load failure the method returns before arrangeUI, so the title and person focus
          // are not set up.
          MessDlgPrv.simpleMess(this,
                  StrPross.readableErr(e, this));
          return;
      }
    }else if(newChg.equals("VIEW")){
        AccDoc accDoc
                =(AccDoc)getIntent().
                        getSerializableExtra("6");
        fillBoxes(accDoc);
    }
   // After recreation the saved date and person win over the intent person, keeping what the user
   // picked.
   if(savedInstanceState!=null) {
        restoreDatePersonInfo(savedInstanceState,edtInDate);
    }else {
       setPersonName(personId);
    }

    // Runs last because it reads docKind, which fillBoxes sets in EDIT and VIEW.
    arrangeUI();
}

protected void createValidator() {
    validator=new CashDocValidatorOld();
}

protected void loadLayout() {
    setContentView(R.layout.activity_act_cash);
}
protected void arrangeUI() {
    final EditText edtAmount = (EditText)findViewById(R.id.edtAmount);
    edtAmount.addTextChangedListener(new ThousandSep(edtAmount));
    String[] TranLst = getResources().getStringArray(R.array.TranLst);
    // Kinds "3" and "4" pick the first or second entry of TranLst as the title. Any other kind
    // keeps the default title.
    if(docKind.equals("3"))
        setTitle(TranLst[0]);
    else if(docKind.equals("4"))
        setTitle(TranLst[1]);

    /*
      Set focus on personName field if
      activity is opened without passing the person
    */
    if(personId.equals("null"))
    {
        EditText edtPersonName =
                (EditText)findViewById(R.id.edtPersonName);
        if(edtPersonName!=null)
            edtPersonName.requestFocus();
    }
}

/**
 * If the stored date cannot be parsed, the message is shown and amount and description stay empty.
 * docKind and aInTime are already set by then.
 */
protected void fillBoxes(AccDoc accDoc) {
    docKind=accDoc.getDocKind();
    aInTime=accDoc.getInTime();
    DateMng dateMng;
    try {
        dateMng = DateFactory.createDate(accDoc.getInDate(), this);
    }catch(Exception e) {
        MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        return;
    }
    ((EditText)findViewById(R.id.edtDate)).setText(dateMng.toString());
    ((EditText)findViewById(R.id.edtAmount)).setText(accDoc.getDocAmount());
    getEditDesc1().setText(accDoc.getDocDesc());
}


/**
 * Get the edit field of description (1)
 */
protected EditText getEditDesc1() {
    return (EditText)findViewById(R.id.edtDesc);
}
 /**
 * initialize the contents of the Activity's standard options menu
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.activity_act_cash, menu);
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
    int id=item.getItemId();
    if(id==R.id.store)
    {
        // Once the demo limit is passed, the menu event is consumed and nothing is stored.
        if(LocalPurchaseMng.isDemoLimitPassed(this))
            return true; 			//Do nothing
        else
            store_CashBase();
        return true;
    }else {
        return super.onOptionsItemSelected(item);
    }
}

/**
 * Store an Account Document into DB or memory<br>
 * depending on value of {@link ITranConst#CApplyTran}
 * passed to this activity from the caller <br>
 * and finish the activity
 */
protected void store_CashBase() {
    try{
        final String inDate=getEdtInDateVal();
        final String amount=
                ((EditText)findViewById(R.id.edtAmount)).getText().toString();
        final String desc1=getDesc1();
        final String desc2=getDesc2();
        final String docDesc3=getDocDesc3();
        // A new document gets its time from the chosen date. An edited one keeps the aInTime read
        // in fillBoxes.
        if(newChg.equals("NEW")) {
            aInTime= Tools.getTime(this, inDate);
            // A new document needs a person. Editing does not repeat this check.
            if (personId.equals("null"))
                throw new ExceptionAnrdAcunt(getString(R.string.strSelPerson));
        }
        // The due date is the input date and the manual number is blank for cash documents.
        AccDoc accDoc=getAccDocument(inDate, "",inDate,
                                   amount, desc1, desc2, docDesc3);
        //Whether this is the last step in the transaction
        if(getIntent().getBooleanExtra("ITranConst.CApplyTran", true))
        {
            applyDBTran(desc1, accDoc);
        }else { //return ResultDoc to the caller
            returnAccDoc(accDoc);
        }
        //Close activity
        finish();
    } catch (Exception e)	{
        MessDlgPrv.simpleMess(this,
                StrPross.readableErr(e, this));
     }
}
   /**
    * Create an instance of {@link AccDoc} with the provided data
    * @param inDate input date
    * @param docNo  Manual doc number which is blank
    * @param dueDate due date of the document
    * @param amount  the amount
    * @param desc1   the description
    * @param desc2   the second description
    * @param docDesc3 the third description
    * @return the created document
    */
   protected AccDoc getAccDocument(String inDate, String docNo, String dueDate, String amount, String desc1, String desc2, String docDesc3) throws Exception {
      // "-1" marks a document not yet in the DB. The id is assigned on insert.
      return new AccDoc("-1", personId, invoiceId, docKind,
              inDate, docNo, dueDate,
              amount, desc1, desc2, docDesc3, validator, aInTime);
   }

    /**
     * The caller's list position is echoed back unchanged (-1 if none) so the caller can tell
     * which row the result belongs to. This replaces the RESULT_CANCELED set in onCreate.
     */
    private void returnAccDoc(AccDoc accDoc)
    {
        Intent retRes=new Intent();
        //put AccDoc into intent
        retRes.putExtra("ITranConst.CAccDoc_Result", accDoc);
        //Get and put back position
        int pos=
                getIntent().getIntExtra("ActInvPay.CPos", -1);
        retRes.putExtra("ActInvPay.CPos", pos);
        setResult(RESULT_OK, retRes);
    }

    /**
     * Writes the document into DB inside a transaction,
     * replacing the edited document if any
     */
    private void applyDBTran(String desc1, AccDoc accDoc) throws Exception {
    //begin Transaction
      DBConn.getWritableDB().beginTransaction();
      try{
          //If it is EDIT, delete the previous doc
          if(newChg.equals("EDIT")){
              // Delete and insert share one transaction, so a failed insert rolls back the delete
              // and the old document survives.
              AccDocFactory.createAccDoc(docID).deleteDoc();
          }
          //insert accDoc to DB
          accDoc.insertToDB();
          //if it is one of short-cuts
          try {
              // Auto-text errors are swallowed here so they cannot roll back the saved document.
              updateTxtAuto_DB(desc1);
          }catch (Exception e){
              //failure to update auto texts is ignored
          }
          //Set Transaction Successful
          DBConn.getWritableDB().setTransactionSuccessful();
      } finally{
          //End Transaction
          DBConn.getWritableDB().endTransaction();
      }
      //notify other activities
      notifyLists();
    }

    /**
     * Hook for subclasses. Empty in the base class.
     */
    protected String getDocDesc3() {
        return "";
    }
    //string of description to search for short-cuts txt_auto
    protected String getDesc1() {
        return
                ((EditText) findViewById(R.id.edtDesc)).
                        getText().toString();
    }
    /**
     * Hook for subclasses. Empty in the base class.
     */
    protected String getDesc2() {
        return "";
    }

    /**
     * Notify other activities such as the person list, person transactions
     * and {@link ActDailyBook} to refresh their list
     */
    @Override
    public void notifyLists() {
        // Runs only after the transaction ends without an exception.
        Toast.makeText
                (this, R.string.docSaved, Toast.LENGTH_SHORT).show();
        UIRefresher.setActPersonLst(true);
        UIRefresher.setActPersonTran(true);
        UIRefresher.setActDailyBook(true);
    }

    protected  void updateTxtAuto_DB(String desc1){
        //Empty base method to get overrided
    }
}
