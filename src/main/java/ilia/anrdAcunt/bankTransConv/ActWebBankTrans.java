/*
 * Lists the bank statement rows saved from SMS messages and lets the user turn each one into an
 * accounting document. onCreate dismisses the pending notification, clears the new-SMS flag, may
 * show a help panel and asks for SMS permission, plus notification permission on Android 13 and
 * later. getCursor supplies the WebBankStatm rows and createAdap wraps them in an AdapStatm.
 * Tapping a row opens a choice dialog picked by the sign of its amount. choiceAction maps the
 * chosen index to a helper that starts a conversion screen with the row id under
 * ITranConst.WEB_BANK_STATM_ID, asks to delete the row, or shares its text. Confirmed deletions
 * arrive in yesAction and end with refreshInfo.
 */
package ilia.anrdAcunt.bankTransConv;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import ilia.anrdAcunt.reportChart.ActReports2Simple;
import ilia.anrdAcunt.ui.ActPrefBankSMS;
import ilia.anrdAcunt.ui.MainActivity;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.PrefMngHlp;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.WebBankStatm;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ToolsLib;

public class ActWebBankTrans extends ActReports2Simple implements IFeedback {

    /**
     * The CONVERT_DOC_NEG_*, _POS_* and _ZERO_* values are menu indices. Each one is compared with
     * the which argument of choiceAction only for its own request code, so equal numbers in
     * different groups do not clash; NEG_CHEQUE_CASHED and POS_CHEQUE_CASHED are both 1.
     */
    private static final int CONVERT_DOC_NEG_STORED = 5;
    private static final int CONVERT_DOC_NEG_SHARE = 6;
    private static final int CONVERT_DOC_ZERO_STORED = 9;
    private static final int CONVERT_DOC_ZERO_SHARE = 10;
    /**
     * Request code for the permission prompt in onCreate, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION_SMS = 106;

    private static final int CONVERT_DOC_NEG_CHEQUE_CASHED = 1;
    private static final int CONVERT_DOC_ZERO_CHEQUE_IN_CASHED = 2;
    private static final int CONVERT_DOC_POS_CHEQUE_CASHED = 1;
    private static final int CONVERT_DOC_ZERO_CHEQUE_OUT_CASHED = 3;

    /**
     * Request codes for the dialogs. 101, 102 and 105 are the conversion choice dialogs opened by
     * handleLvClick; 103 and 104 are the yes/no delete prompts answered in yesAction.
     */
    private static final int CONVERT_DOC_NEG = 101;
    private static final int CONVERT_DOC_POS = 102;
    private static final int DEL_SMS = 103;
    private static final int DEL_ALL_SMS = 104;

    private static final int CONVERT_DOC_ZERO = 105;

    private static final int CONVERT_DOC_POS_RECEIVE = 0;
    private static final int CONVERT_DOC_ZERO_RECEIVE = 0;

    /**
     * The negative and positive dialogs each use indices 0 to 6. The zero-amount dialog uses 0 to
     * 10, covering both incoming and outgoing conversions.
     */
    private static final int CONVERT_DOC_NEG_Pay = 0;
    private static final int CONVERT_DOC_ZERO_Pay = 1;

    private static final int CONVERT_DOC_NEG_EXPENSE = 2;
    private static final int CONVERT_DOC_ZERO_EXPENSE = 5;

    private static final int CONVERT_DOC_POS_INCOME = 2;
    private static final int CONVERT_DOC_ZERO_INCOME = 4;

    private static final int CONVERT_DOC_POS_INTEREST = 3;
    private static final int CONVERT_DOC_ZERO_INTEREST = 6;

    private static final int CONVERT_DOC_NEG_FEE = 3;
    private static final int CONVERT_DOC_ZERO_FEE = 7;

    private static final int CONVERT_DOC_NEG_Transfer = 4;
    private static final int CONVERT_DOC_ZERO_Transfer = 8;

    private static final int CONVERT_DOC_POS_Transfer = 4;

    private static final int CONVERT_DOC_POS_STORED = 5;
    private static final int CONVERT_DOC_POS_SHARE = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Opening the list dismisses notification 100 under this tag and clears the new-SMS flag,
        // so the alert does not stay once the rows are on screen.
        ToolsLib.cancelNotification(this, "ilia.anrdAcunt.BankSMSReceiver", 100);
        PrefMng.setHasNewBankSMS(this, false);
        // The help panel is shown only while the help preference allows it and the list has at
        // least one row. Each showing increments the help counter, and a tap on the panel or its
        // image hides it again in onClick.
        if (PrefMngHlp.showHlpBankSMS(this) && adap.getCount() > 0) {

            findViewById(R.id.imgHlp).setOnClickListener(this);

            View v = findViewById(R.id.layHlp);
            v.setOnClickListener(this);
            v.setVisibility(View.VISIBLE);
            PrefMngHlp.incShowHlpCountBankSMS(this);
        }
        String[] permissions;
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions ask for RECEIVE_SMS alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.POST_NOTIFICATIONS};
        }
        else{
            permissions = new String[]{
                    Manifest.permission.RECEIVE_SMS
            };
        }
        // The prompt appears only when Tools.shouldAsk4Permission says so; the answer comes back
        // to onRequestPermissionsResult.
        if (Tools.shouldAsk4Permission(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions,
                    REQ_PERMISSION_SMS);
        }
    }


    @Override
    protected boolean refreshNeeded() {
        // Reloads only when UIRefresher has flagged this screen; cancelRefresh clears that flag
        // again.
        return UIRefresher.isActWebBankTrans();
    }

    @Override
    protected void cancelRefresh() {
        UIRefresher.setActWebBankTrans(false);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_act_web_bank_trans);
        super.setTitle(R.string.strBankSMS);
    }

    /**
     * Empty: this screen reads no extra variables.
     */
    @Override
    protected void loadVars() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_web_bank_trans, menu);
        return true;
    }

    @Override
    protected void createAdap(Cursor c) {
        // The adapter is built first, so it reads the previously saved max id and marks newer rows
        // as new. The current maximum is saved afterwards, so the same rows are not marked again
        // on the next load. Example: with saved max 40, rows 41 and 42 show the marker, then 42 is
        // saved.
        adap = new AdapStatm(this, c);
        PrefMng.saveWebStatmMaxId(this, WebBankStatm.getMaxId());
    }

    @Override
    protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id) {
        //Do Nothing
        return false;
    }

    @Override
    protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
        // CursorAdapter.getItem returns the cursor moved to this position, so the amount column is
        // read for the tapped entry.
        Cursor c = (Cursor) adap.getItem(position);
        // A negative amount gets the outgoing menu, a positive one the incoming menu, and exactly
        // 0 the combined menu. The row id travels as a string and comes back as rowID in
        // choiceAction.
        if (c.getDouble(c.getColumnIndex("tranfer_amount")) < 0) {
            MessDlg.choiceMess(this, CONVERT_DOC_NEG, Long.toString(id),
                    position,
                    FloatMnuFactory.createArray(this, R.array.ArrDocConversionMinus),
                    this, R.string.tltConversion);
        }
        else if (c.getDouble(c.getColumnIndex("tranfer_amount")) > 0) {

            MessDlg.choiceMess(this, CONVERT_DOC_POS, Long.toString(id),
                    position,
                    FloatMnuFactory.createArray(this, R.array.ArrDocConversionPos),
                    this, R.string.tltConversion);
        }

        else {
            MessDlg.choiceMess(this, CONVERT_DOC_ZERO, Long.toString(id),
                    position,
                    FloatMnuFactory.createArray(this, R.array.ArrDocConversionZero),
                    this, R.string.tltConversion);
        }
    }

    @Override
    protected Cursor getCursor() {
        return WebBankStatm.selectAll();
    }

    @Override
    protected String getWhereClause() {
        // Empty string: no filter is added to the statement query.
        return "";
    }

    @Override
    public void datesSelected(int requestCode, int parentItemPosition, String sDate1,
                              String sDate2) {
        // Do Nothing
    }

    /**
     * Opens ActConvTranOut for a new document. Keys "1" to "4" are the same set the other
     * new-document helpers send; only the value under "4" differs ("7", "8", "11", "12"). The
     * statement row id ties the new document to this row.
     */
    private void negToPayment(String id) {
        Intent i = null;
        i = new Intent(this, ActConvTranOut.class);
        i.putExtra("4", "8");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);
    }

    /**
     * Incoming counterpart of negToPayment, opening ActConvTranIn.
     */
    private void posToReceiveMoney(String id) {

        Intent i = null;
        i = new Intent(this, ActConvTranIn.class);
        i.putExtra("4", "7");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);

    }

    private void negToExpense(String id) {
        Intent i = null;

        i = new Intent(this, ActConvExp.class);
        i.putExtra("4", "11");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);
    }

    /**
     * Same screen and extras as negToExpense, plus ActConvExp.CIS_FEE_MODE set to true.
     */
    private void negToFee(String id) {
        Intent i = null;

        i = new Intent(this, ActConvExp.class);
        i.putExtra("4", "11");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");

        i.putExtra("ActConvExp.CIS_FEE_MODE", true);

        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);

    }

    /**
     * The filter settings are gathered in a separate Intent and copied into the launch Intent with
     * putExtras. They are the title, the row id, empty Date1 and Date2, CNotCashed true, and the
     * other checks false.
     */
    private void negToCashCheque(String id) {
        Intent i;
        Intent iRep;

        i = new Intent(this, ActConvCashChequeOut.class);
        iRep = new Intent();
        iRep.putExtra("Title", this.getString(R.string.repChequeOut));
        iRep.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        iRep.putExtra("Date1", "");
        iRep.putExtra("Date2", "");
        iRep.putExtra("ActFilterChequeOut.CNotCashed", true);
        iRep.putExtra("ActFilterChequeOut.CChkCashedInBank", false);
        iRep.putExtra("ActFilterChequeOut.CChkChequeDate", false);

        i.putExtras(iRep);

        startActivity(i);

    }

    /**
     * Incoming counterpart of negToCashCheque, using the ActChequeFilter keys and opening
     * ActConvCashChequeIn.
     */
    private void posToCashCheque(String id) {
        Intent i;
        Intent iRep;

        i = new Intent(this, ActConvCashChequeIn.class);
        iRep = new Intent();
        iRep.putExtra("Title", this.getString(R.string.repChequeIn));
        iRep.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        iRep.putExtra("Date1", "");
        iRep.putExtra("Date2", "");
        iRep.putExtra("ActChequeFilter.CNotCashed", true);
        iRep.putExtra("ActChequeFilter.CChkCashedInCashBox", false);
        iRep.putExtra("ActChequeFilter.CChkSpent", false);
        iRep.putExtra("ActChequeFilter.CChkCashedInBank", false);
        iRep.putExtra("ActChequeFilter.CChkChequeDate", false);
        i.putExtras(iRep);

        startActivity(i);
    }

    private void posToIncome(String id) {
        Intent i = null;

        i = new Intent(this, ActConvIncm.class);
        i.putExtra("4", "12");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);
    }

    /**
     * Same extras as posToIncome, plus ActConvExp.CIS_INTEREST_MODE set to true, sent to
     * ActConvIncm.
     */
    private void posToInterest(String id) {
        Intent i = null;

        i = new Intent(this, ActConvIncm.class);
        i.putExtra("4", "12");
        i.putExtra("1", "NEW");
        i.putExtra("2", "null");
        i.putExtra("3", "null");

        i.putExtra("ActConvExp.CIS_INTEREST_MODE", true);

        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);

    }

    /**
     * Asks for confirmation under DEL_SMS; a yes answer deletes the row in yesAction.
     */
    private void alreadyStored(String id) {
        MessDlg.yesNoDlg(this, DEL_SMS, id, 0, this);
    }

    /**
     * Transfers send only the row id. The negative dialog opens ActConvTransferFrom, while the
     * positive and zero dialogs open ActConvTransferTo.
     */
    private void transferedFrom(String id) {
        Intent i = null;

        i = new Intent(this, ActConvTransferFrom.class);
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);
    }

    private void transferedTo(String id) {
        Intent i = null;

        i = new Intent(this, ActConvTransferTo.class);
        i.putExtra("ITranConst.WEB_BANK_STATM_ID", id);

        startActivity(i);
    }

    private void shareTxt(String id) {
        WebBankStatm statm;
        try {
            // Rebuilds the statement from its id, using the getConvertSMSToTooman preference, and
            // shares its description through the system chooser. Any exception, including one from
            // the lookup, is shown in a message dialog instead of being thrown.
            statm = WebBankStatm.createFromId(this, id, ActPrefBankSMS.getConvertSMSToTooman(this));
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Support");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, statm.getDesc());
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    @Override
    public void choiceAction(int requestCode, int which, String rowID, int listPos) {
        // Dispatches first by dialog, then by chosen index; an index with no matching constant
        // does nothing. The zero-amount branch reuses the positive and negative helpers, so a zero
        // row can be converted in either direction.
        if (requestCode == CONVERT_DOC_NEG) {
            if (which == CONVERT_DOC_NEG_EXPENSE) {
                negToExpense(rowID);
            } else if (which == CONVERT_DOC_NEG_CHEQUE_CASHED) {
                negToCashCheque(rowID);
            } else if (which == CONVERT_DOC_NEG_FEE) {
                negToFee(rowID);
            } else if (which == CONVERT_DOC_NEG_Pay) {
                negToPayment(rowID);
            } else if (which == CONVERT_DOC_NEG_Transfer) {
                transferedFrom(rowID);
            } else if (which == CONVERT_DOC_NEG_STORED) {
                alreadyStored(rowID);
            } else if (which == CONVERT_DOC_NEG_SHARE) {
                shareTxt(rowID);
            }

        } else if (requestCode == CONVERT_DOC_POS) {
            if (which == CONVERT_DOC_POS_INCOME) {
                posToIncome(rowID);
            } else if (which == CONVERT_DOC_POS_CHEQUE_CASHED) {
                posToCashCheque(rowID);
            } else if (which == CONVERT_DOC_POS_INTEREST) {
                posToInterest(rowID);
            } else if (which == CONVERT_DOC_POS_RECEIVE) {
                posToReceiveMoney(rowID);
            } else if (which == CONVERT_DOC_POS_Transfer) {
                transferedTo(rowID);
            } else if (which == CONVERT_DOC_POS_STORED) {
                alreadyStored(rowID);
            } else if (which == CONVERT_DOC_POS_SHARE) {
                shareTxt(rowID);
            }

        } else if (requestCode == CONVERT_DOC_ZERO) {
            if (which == CONVERT_DOC_ZERO_INCOME) {
                posToIncome(rowID);
            } else if (which == CONVERT_DOC_ZERO_CHEQUE_IN_CASHED) {
                posToCashCheque(rowID);
            } else if (which == CONVERT_DOC_ZERO_INTEREST) {
                posToInterest(rowID);
            } else if (which == CONVERT_DOC_ZERO_RECEIVE) {
                posToReceiveMoney(rowID);
            } else if (which == CONVERT_DOC_ZERO_Transfer) {
                transferedTo(rowID);
            } else if (which == CONVERT_DOC_ZERO_STORED) {
                alreadyStored(rowID);
            } else if (which == CONVERT_DOC_ZERO_SHARE) {
                shareTxt(rowID);
            } else if (which == CONVERT_DOC_ZERO_EXPENSE) {
                negToExpense(rowID);
            } else if (which == CONVERT_DOC_ZERO_CHEQUE_OUT_CASHED) {
                negToCashCheque(rowID);
            } else if (which == CONVERT_DOC_ZERO_FEE) {
                negToFee(rowID);
            } else if (which == CONVERT_DOC_ZERO_Pay) {
                negToPayment(rowID);
            }
        }
    }

    @Override
    public void refreshInfo() {
        int pos;
        // The first visible position is captured before super.refreshInfo and restored after it,
        // so the list keeps its place after a delete.
        pos = getLv().getFirstVisiblePosition();
        super.refreshInfo();
        getLv().setSelection(pos);
    }

    @Override
    public void yesAction(int requestCode, String id, int parentItemPosition) {
        if (requestCode == DEL_SMS) {
            // Removes the row the user reports as already stored and shows the convAlreadyStored
            // message before reloading.
            WebBankStatm.delete(id);
            Toast.makeText(this, R.string.convAlreadyStored, Toast.LENGTH_LONG).show();
            refreshInfo();
        } else if (requestCode == DEL_ALL_SMS) {
            // Raised from the menu with id "-1". The id is not read in this branch, which calls
            // WebBankStatm.deleteAll.
            WebBankStatm.deleteAll();
            refreshInfo();
        }
    }

    @Override
    public void noAction(int requestCode, String id, int parentItemPosition) {
        // Do nothing;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.mnuSetting) {
            Intent i = new Intent(this, ActPrefBankSMS.class);
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.mnuHome) {
            Intent i = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TOP returns to an existing MainActivity by clearing the
            // activities above it, instead of stacking a new copy.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.mnuDellAll) {
            MessDlg.yesNoDlg(this, DEL_ALL_SMS, "-1", 0, this, R.string.dell_all_sms);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the help image and the help panel are handled here; every other click goes to the
        // base class.
        if (v.getId() == R.id.imgHlp || v.getId() == R.id.layHlp) {
            findViewById(R.id.layHlp).setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == REQ_PERMISSION_SMS) {
            String[] permission;
            // Rebuilds the same permission list as onCreate, so Tools.checkDeniedPermissions
            // checks exactly what was requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 permission = new String[]{
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.POST_NOTIFICATIONS};

            } else {
                permission = new String[]{
                        Manifest.permission.RECEIVE_SMS};
            }
            Tools.checkDeniedPermissions(this,
                    permission);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);

        }
    }

}
