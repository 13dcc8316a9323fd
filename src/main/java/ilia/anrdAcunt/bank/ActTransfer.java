/*
 * Edits a transfer document between two of the user's own accounts. In edit mode onCreate fills
 * the form from the stored TransferDoc; for a new transfer it fills today's date. The source and
 * target fields open a bank-or-cash choice, and the pick comes back through onActivityResult into
 * sourceId and targetId. The store menu item builds a TransferDoc from the form with a validator
 * lambda. Then, in one database transaction, it deletes the edited document and runs
 * applyDBCommands, which subclasses can replace. On success notifyLists toasts and marks three
 * screens for refresh, and the activity finishes with the result set in onCreate.
 */
package ilia.anrdAcunt.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.ui.databinding.ActivityActTransferBinding;
import ilia.anrdAcunt.util.HlpActDatePerson;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.TransferDoc;
import org.jalsadex.anrdlib.logical.TransferDocDetail;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

/**
 * Transfer of money from one own bank or cash box to another (TransferDoc, kind 16). Opened with
 * no extras for a new transfer, or with CDocMode = CModeEdit and CDocID = the id of one of its
 * two payment rows to edit it.
 */
public class ActTransfer extends HlpActDatePerson implements IListChanger, IFeedback {
    public static final String CDocID = "ActTransfer.CDocID";
    public static final String CDocMode = "ActTransfer.CDocMode";
    public static final int CModeNew = 1;
    public static final int CModeEdit = 2;

    /**
     * Request codes of the pickers. The choice dialog hands CREQ_SOURCE or CREQ_TARGET back as its
     * operation, and onActivityResult tells the sides and the document date apart by them.
     */
    private static final int CREQ_SOURCE = 3200;
    private static final int CREQ_TARGET = 3201;
    private static final int CREQ_DOC_DATE = 3202;
    /**
     * Bundle keys for the chosen ids, which no view holds.
     */
    private static final String CSOURCE_ID = "ActTransfer.CSOURCE_ID";
    private static final String CTARGET_ID = "ActTransfer.CTARGET_ID";

    protected ActivityActTransferBinding binding;
    /**
     * Row ids of the chosen sides; they stay empty until a side is picked or loaded.
     */
    private String sourceId = "";
    private String targetId = "";
    /**
     * Loaded from the stored document when editing; store fills it only for a new transfer.
     */
    private String inTime;
    /**
     * Copied from the edited document's detail and written into the new detail, so a re-save keeps
     * it; 0 for a new transfer.
     */
    private int basedOnBankTran = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class sets another result, so leaving by back or after a store both
        // report RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        binding = ActivityActTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strTransfer);
        showActionBar();
        // Adds separators while typing; store reads the amount back with StrPross.parseDouble.
        binding.edtAmount.addTextChangedListener(new ThousandSep(binding.edtAmount));
        // edtDate is not handled in onTouch here, so its touches go to the base class.
        binding.edtDate.setOnTouchListener(this);
        binding.edtDocDate.setOnTouchListener(this);
        // Source and target are picked from the bank and cash lists, not typed.
        binding.edtSource.setFocusable(false);
        binding.edtSource.setOnTouchListener(this);
        binding.edtTarget.setFocusable(false);
        binding.edtTarget.setOnTouchListener(this);

        if (isEdit()) {
            try {
                // If loading fails, only the error is shown. Fields set before the failure stay
                // filled, and sourceId and targetId may stay empty.
                TransferDoc doc = TransferDoc.create(getIntent().getStringExtra(CDocID), this);
                binding.edtDate.setText(doc.getInDate().toString());
                binding.edtDocDate.setText(doc.getDocDate().toString());
                binding.edtAmount.setText(StrPross.addSeparators(doc.getTransAmount()));
                binding.docNum.setText(doc.getDocNum());
                binding.edtDesc.setText(doc.getDocDesc3());
                inTime = doc.getInTime();
                setSource(doc.getFromBank());
                setTarget(doc.getToBank());
                basedOnBankTran = doc.getTranDocDet().isBasedOnBankTran();
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        } else {
            binding.edtDate.setText(DateFactory.createDate(this).toString());
            // The document date starts equal to the entry date.
            binding.edtDocDate.setText(binding.edtDate.getText());
        }
        // The picked ids live only in fields, so they are restored here after recreation. In edit
        // mode these restored ids override the ones just loaded from the document.
        if (savedInstanceState != null) {
            sourceId = savedInstanceState.getString(CSOURCE_ID, sourceId);
            targetId = savedInstanceState.getString(CTARGET_ID, targetId);
        }
    }

    private boolean isEdit() {
        // An intent without CDocMode counts as a new transfer.
        return getIntent().getIntExtra(CDocMode, CModeNew) == CModeEdit;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CSOURCE_ID, sourceId);
        outState.putString(CTARGET_ID, targetId);
    }

    private void setSource(Bank bank) {
        sourceId = bank.get_id();
        binding.edtSource.setText(bank.getDisplayBankName(this));
    }

    private void setTarget(Bank bank) {
        targetId = bank.get_id();
        binding.edtTarget.setText(bank.getDisplayBankName(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_act_cash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.store) {
            // Once the demo limit is passed nothing is stored.
            if (!LocalPurchaseMng.isDemoLimitPassed(this))
                store();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void store() {
        try {
            // Both sides are reloaded from the stored ids, not from the text fields.
            Bank fromBank = Bank.createBank(sourceId, null);
            Bank toBank = Bank.createBank(targetId, null);
            DateMng inDate = DateFactory.createDate(binding.edtDate.getText().toString(), this);
            DateMng docDate = DateFactory.createDate(binding.edtDocDate.getText().toString(), this);
            // An edited transfer keeps its time.
            if (!isEdit())
                inTime = Tools.getTime(this, inDate.toString());
            // The lambda rejects an amount of 0 or less, and a transfer whose two sides have the
            // same id. For example, the same cash box chosen as source and target fails with
            // strSameSourceTarget.
            TransferDoc transferDoc = new TransferDoc(inDate, docDate,
                    StrPross.parseDouble(binding.edtAmount.getText().toString()), fromBank, toBank,
                    binding.docNum.getText().toString(), binding.edtDesc.getText().toString(), inTime,
                    o -> {
                        TransferDoc t = (TransferDoc) o;
                        if (t.getTransAmount() <= 0)
                            throw new ExceptionAnrdAcunt(getString(R.string.notValidMoney));
                        if (t.getFromBank().get_id().equals(t.getToBank().get_id()))
                            throw new ExceptionAnrdAcunt(getString(R.string.strSameSourceTarget));
                    },
                    new TransferDocDetail(-1, 2, toBank.getAccountNO(), basedOnBankTran));

            // Delete and insert share one transaction, so a failed insert keeps the old transfer.
            DBConn.getWritableDB().beginTransaction();
            try {
                // The old document is deleted by the same id that loaded it, before the new one is
                // written.
                if (isEdit())
                    TransferDoc.delete(getIntent().getStringExtra(CDocID));
                applyDBCommands(transferDoc);
                DBConn.getWritableDB().setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful this rolls back, so an exception from delete or
                // applyDBCommands undoes both and reaches the catch with the activity still open.
                DBConn.getWritableDB().endTransaction();
            }
            // Runs only after the commit.
            notifyLists();
            finish();
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Hook for subclasses; runs inside the open transaction.
     */
    protected void applyDBCommands(TransferDoc lTransferDoc) throws Exception {
        // The default writes the document through doTransfer.
        lTransferDoc.doTransfer();
    }

    @Override
    public void notifyLists() {
        // The message id comes from getSuccessMess, which subclasses can override.
        Toast.makeText(this, getSuccessMess(), Toast.LENGTH_SHORT).show();
        UIRefresher.setActHolderReport(true);
        UIRefresher.setActBanksLst(true);
        UIRefresher.setActDailyBook(true);
    }

    protected int getSuccessMess() {
        return R.string.docSaved;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.edtSource || v.getId() == R.id.edtTarget) {
                // First bank or cash box, then the list of that kind.
                MessDlg.choiceMess(this, v.getId() == R.id.edtSource ? CREQ_SOURCE : CREQ_TARGET,
                        "-1", -1, R.array.ArrTransferSide, this);
                // Returning false leaves the event unconsumed.
                return false;
            } else if (v.getId() == R.id.edtDocDate) {
                pickDate(binding.edtDocDate, CREQ_DOC_DATE);
                return false;
            }
        }
        return super.onTouch(v, event);
    }

    /**
     * choice 0 lists the banks (ActBanksLst show mode "1"), 1 the cash boxes ("2").
     */
    @Override
    public void choiceAction(int operation, int choice, String id, int pos) {
        // Example: picking item 1 while choosing the target opens ActBanksLst in show mode "2"
        // under CREQ_TARGET. The result then lands in onActivityResult for that side.
        Intent i = new Intent(this, ActBanksLst.class);
        i.putExtra(ActBanksLst.CShowMode, Integer.toString(choice + 1));
        startActivityForResult(i, operation);
    }

    /**
     * The empty callbacks below do nothing, because no yes/no or date-range dialog is opened from
     * this screen.
     */
    @Override
    public void yesAction(int operation, String id, int pos) {
    }

    @Override
    public void noAction(int operation, String id, int pos) {
    }

    @Override
    public void datesSelected(int operation, int pos, String date1, String date2) {
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        try {
            // A cancelled list leaves the current side as it was. Other request codes and results
            // go to super.
            if ((reqCode == CREQ_SOURCE || reqCode == CREQ_TARGET) && resCode == RESULT_OK) {
                // The chosen row id is loaded as a Bank to get its display name.
                Bank bank = Bank.createBank(data.getStringExtra(ActBanksLst.CChosenBank_Cash), null);
                if (reqCode == CREQ_SOURCE)
                    setSource(bank);
                else
                    setTarget(bank);
            } else if (reqCode == CREQ_DOC_DATE && resCode == RESULT_OK) {
                binding.edtDocDate.setText(pickedDate(data).toString());
            } else
                super.onActivityResult(reqCode, resCode, data);
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }
}
