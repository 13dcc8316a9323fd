package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.melvonex.thirdparty.listener.ResultListener;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.export.AliTedPosMng;
import ilia.anrdAcunt.export.I80DevMng;
import ilia.anrdAcunt.export.MellatDeviceMng;
import ilia.anrdAcunt.export.MoreFunDeviceMng;
import ilia.anrdAcunt.export.NewLandPosMng;
import ilia.anrdAcunt.export.P1000PosMng;
import ilia.anrdAcunt.export.P1000Receiver;
import ilia.anrdAcunt.export.PAXSadadDeviceMng;
import ilia.anrdAcunt.export.SZZT2DeviceMng;
import ilia.anrdAcunt.export.UrovoCardMng;
import ilia.anrdAcunt.logical.BankTranValidator;
import ilia.anrdAcunt.logical.ChequeDocValidator;
import ilia.anrdAcunt.ui.databinding.ActivityActTranBinding;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocBankTransOut;
import org.jalsadex.anrdlib.logical.AccDocChequeIn;
import org.jalsadex.anrdlib.logical.AccDocChequeOut;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;
import org.jalsadex.anrdlib.util.ToolsLib;

/**
 * Cheque received (5) or issued (6), card/bank receipt (7) or payment (8); same extras "1" to "6"
 * and ITranConst.CApplyTran as ActCashBase. The bank name goes to docDesc, the account number to
 * docDesc2, the description to docDesc3, the cheque or tracking number to docNum and the due date
 * to docDate. A received cheque names the payer's bank (remembered in otherBanks); the other kinds
 * take one of the own banks from ActBanksLst. On a POS device a new card receipt is first drawn on
 * the terminal and stored with the returned reference number: most payment apps answer in
 * onActivityResult, MoreFun's in onReceiveResult and P1000's by broadcast (P1000Receiver).
 */
public class ActTran extends ActCashBase implements ResultListener, P1000Receiver.P1000CardResult {
    private static final int CREQ_BANK = 3100;
    private static final int CREQ_DOC_DATE = 3101;
    private static final int CREQ_DRAW_CARD = 3102;

    protected ActivityActTranBinding binding;
    // account and origin of the bank transaction behind a kind 7/8 document, kept on edit
    private long personAccountDBId = -1;
    private int basedOnBankTran = AccDoc.CNO_BANK_TRAN;
    private P1000Receiver p1000Receiver;

    @Override
    protected void loadLayout() {
        binding = ActivityActTranBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void arrangeUI() {
        super.arrangeUI();
        setTitle(getResources().getStringArray(R.array.TranLst)[Integer.parseInt(docKind) - 3]);
        if (isCheque())
            validator = new ChequeDocValidator();
        else
            validator = new BankTranValidator();

        if (binding.edtDocDate.getText().length() == 0)
            binding.edtDocDate.setText(binding.edtDate.getText());
        binding.edtDocDate.setOnTouchListener(this);
        // Only a received cheque names a bank by hand; the others pick an own bank.
        if (!docKind.equals(AccDoc.CChequeIn)) {
            binding.txtAuto.setFocusable(false);
            binding.edtAccNum.setEnabled(false);
            binding.txtAuto.setOnTouchListener(this);
        }
        if (!getIntent().getBooleanExtra(CApplyTran, true)) {
            binding.layInDate.setVisibility(View.GONE);
            binding.layPersonName.setVisibility(View.GONE);
        }
        // On a POS a new card receipt or payment starts with the default POS bank (ActPref).
        int posBank = PrefMng.getPOSDefBank(this);
        if (newChg.equals("NEW") && !isCheque() && PrefMng.isPOSDevice() && posBank != -1)
            try {
                showBank(Integer.toString(posBank));
            } catch (Exception e) {
                MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
            }
    }

    private Bank showBank(String bankId) throws Exception {
        Bank bank = Bank.createBank(bankId, null);
        binding.txtAuto.setText(bank.getBankName());
        binding.edtAccNum.setText(bank.getAccountNO());
        return bank;
    }

    private boolean isCheque() {
        return docKind.equals(AccDoc.CChequeIn) || docKind.equals(AccDoc.CChequeOut);
    }

    @Override
    protected void fillBoxes(AccDoc accDoc) {
        super.fillBoxes(accDoc);
        binding.edtAccNum.setText(accDoc.getDocDesc2());
        binding.docNum.setText(accDoc.getDocNum());
        binding.edtDesc.setText(accDoc.getDocDesc3());
        personAccountDBId = accDoc.getPersonAccountDBId();
        basedOnBankTran = accDoc.getBasedOnBankTran();
        try {
            binding.edtDocDate.setText(DateFactory.createDate(accDoc.getDocDate(), this).toString());
        } catch (Exception e) {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * A received cheque offers the bank names of otherBanks (the person's first, then the general
     * ones); picking one fills the account number stored with it.
     */
    @Override
    protected void setPersonName(String personId) {
        super.setPersonName(personId);
        if (!AccDoc.CChequeIn.equals(docKind))
            return;
        final LinkedHashMap<String, String> accNOs = new LinkedHashMap<>();
        try (Cursor c = DBConn.getReadableDB().rawQuery("select bankName, accountNO from otherBanks " +
                "where personId in (-1, cast(? as integer)) order by personId desc, bankName",
                new String[]{personId})) {
            while (c.moveToNext())
                if (!accNOs.containsKey(c.getString(0)))
                    accNOs.put(c.getString(0), c.getString(1));
        }
        binding.txtAuto.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, new ArrayList<>(accNOs.keySet())));
        binding.txtAuto.setOnItemClickListener((parent, view, pos, id) -> {
            String accNO = accNOs.get(parent.getItemAtPosition(pos).toString());
            if (accNO != null && accNO.length() > 0)
                binding.edtAccNum.setText(accNO);
        });
    }

    @Override
    protected EditText getEditDesc1() {
        return binding.txtAuto;
    }

    @Override
    protected String getDesc1() {
        return binding.txtAuto.getText().toString();
    }

    @Override
    protected String getDesc2() {
        return binding.edtAccNum.getText().toString();
    }

    @Override
    protected String getDocDesc3() {
        return binding.edtDesc.getText().toString();
    }

    @Override
    protected AccDoc getAccDocument(String inDate, String docNo, String dueDate, String amount,
                                    String desc1, String desc2, String docDesc3) throws Exception {
        if (docKind.equals(AccDoc.CChequeIn))
            return new AccDocChequeIn("-1", personId, invoiceId, docKind, inDate, docNo, dueDate,
                    amount, desc1, desc2, docDesc3, validator, aInTime);
        if (docKind.equals(AccDoc.CChequeOut))
            return new AccDocChequeOut("-1", personId, invoiceId, docKind, inDate, docNo, dueDate,
                    amount, desc1, desc2, docDesc3, validator, aInTime);
        return new AccDocBankTransOut("-1", personId, invoiceId, docKind, inDate, docNo, dueDate,
                amount, desc1, desc2, docDesc3, validator, aInTime, personAccountDBId, basedOnBankTran);
    }

    private AccDoc makeAccDoc() throws Exception {
        final String inDate = getEdtInDateVal();
        if (newChg.equals("NEW")) {
            aInTime = Tools.getTime(this, inDate);
            if (personId.equals("null"))
                throw new ExceptionAnrdAcunt(getString(R.string.strSelPerson));
        }
        String docDate = DateFactory.createDate(binding.edtDocDate.getText().toString(), this).toString();
        return getAccDocument(inDate, binding.docNum.getText().toString(), docDate,
                binding.edtAmount.getText().toString(), getDesc1(), getDesc2(), getDocDesc3());
    }

    /**
     * Stores the document, or hands it back to the calling invoice when CApplyTran is false. A new
     * card receipt on a POS device is stored only after the terminal has drawn the card.
     */
    @Override
    protected void store_CashBase() {
        try {
            AccDoc accDoc = makeAccDoc();
            if (!getIntent().getBooleanExtra(CApplyTran, true)) {
                Intent retRes = new Intent();
                retRes.putExtra(CAccDoc_Result, accDoc);
                retRes.putExtra("ActInvPay.CPos", getIntent().getIntExtra("ActInvPay.CPos", -1));
                setResult(RESULT_OK, retRes);
                finish();
            } else if (!(newChg.equals("NEW") && docKind.equals(AccDoc.CBankTranIn)
                    && PrefMng.isPOSDevice() && drawCard()))
                storeTran(accDoc);
        } catch (Exception e) {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    private void storeTran(AccDoc accDoc) throws Exception {
        DBConn.getWritableDB().beginTransaction();
        try {
            // Delete and insert share one transaction, so a failed insert keeps the old document.
            if (newChg.equals("EDIT"))
                AccDocFactory.createAccDoc(docID).deleteDoc();
            applyDBCommands(accDoc);
            DBConn.getWritableDB().setTransactionSuccessful();
        } finally {
            DBConn.getWritableDB().endTransaction();
        }
        notifyLists();
        finish();
    }

    /**
     * Hook for subclasses; runs inside the open transaction.
     */
    protected void applyDBCommands(AccDoc lAccDoc) {
        lAccDoc.insertToDB();
    }

    @Override
    public void notifyLists() {
        Toast.makeText(this, getSuccessMess(), Toast.LENGTH_SHORT).show();
        UIRefresher.setActPersonLst(true);
        UIRefresher.setActPersonTran(true);
        UIRefresher.setActDailyBook(true);
        if (docKind.equals(AccDoc.CChequeIn))
            UIRefresher.setActReportChequeIn(true);
        else {
            UIRefresher.setActHolderReport(true);
            if (docKind.equals(AccDoc.CChequeOut))
                UIRefresher.setActReportChequeOut(true);
        }
    }

    protected int getSuccessMess() {
        return R.string.docSaved;
    }

    /**
     * Sends the amount, in Rial (PrefMng.getPOSSendMoneyUnit names the app's unit), to the
     * terminal's payment app, chosen by POS type as BitmapOutput chooses the printer. False when
     * this terminal has no payment app with a result here.
     */
    private boolean drawCard() throws Exception {
        String amount = ThousandSep.removeSeps(ToolsLib.toEngNumbers(binding.edtAmount.getText().toString()));
        long[] rialsPerUnit = {1, 1, 10, 10000};
        amount = Long.toString(Math.round(Double.parseDouble(amount) * rialsPerUnit[PrefMng.getPOSSendMoneyUnit(this)]));
        int posType = PrefMng.getPOSType();
        if (posType == 8 || posType == 9)
            SZZT2DeviceMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 10)
            PAXSadadDeviceMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 13)
            AliTedPosMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 15)
            NewLandPosMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 16)
            MellatDeviceMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 19)
            I80DevMng.drawCard(this, amount, CREQ_DRAW_CARD);
        else if (posType == 5)
            MoreFunDeviceMng.drawCard(this, amount, null);
        else if (posType == 14) {
            if (p1000Receiver == null)
                p1000Receiver = P1000Receiver.createRegister(this, this);
            P1000PosMng.drawCard(this, amount, CREQ_DRAW_CARD);
        } else if (posType == 3 || posType == 4 || posType == 12)
            UrovoCardMng.launchNovinDrawCard(amount, this, CREQ_DRAW_CARD,
                    new Exception(getString(R.string.szErrorInPayment)));
        else
            return false;
        return true;
    }

    /**
     * The reference number of the payment, or "" (or a negative or cancel marker) when it failed.
     */
    private String readDrawCardResult(int resCode, Intent data) throws Exception {
        int posType = PrefMng.getPOSType();
        if (posType == 8 || posType == 9)
            return SZZT2DeviceMng.handleOnDrawCardResult(this, resCode, data);
        if (posType == 10)
            return PAXSadadDeviceMng.handleOnDrawCardResult(this, data);
        if (posType == 13)
            return AliTedPosMng.handleOnDrawCardResult(this, data);
        if (posType == 15)
            return NewLandPosMng.handleOnDrawCardResult(this, data);
        if (posType == 16)
            return MellatDeviceMng.handleOnDrawCardResult(this, data);
        if (posType == 19)
            return I80DevMng.handleOnDrawCardResult(this, data);
        return UrovoCardMng.handleNovinOnActResult(data, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.edtDocDate) {
                pickDate(binding.edtDocDate, CREQ_DOC_DATE);
                return false;
            } else if (v.getId() == R.id.txtAuto) {
                Intent i = new Intent(this, ActBanksLst.class);
                i.putExtra(ActBanksLst.CShowMode, "1");
                startActivityForResult(i, CREQ_BANK);
                return false;
            }
        }
        return super.onTouch(v, event);
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        try {
            if (reqCode == CREQ_BANK && resCode == RESULT_OK) {
                Bank bank = showBank(data.getStringExtra(ActBanksLst.CChosenBank_Cash));
                // An issued cheque proposes the number after the bank's last one.
                if (docKind.equals(AccDoc.CChequeOut))
                    try {
                        binding.docNum.setText(Long.toString(Long.parseLong(bank.getLastCheckNO()) + 1));
                    } catch (NumberFormatException e) {
                        binding.docNum.setText("");
                    }
            } else if (reqCode == CREQ_DOC_DATE && resCode == RESULT_OK) {
                binding.edtDocDate.setText(pickedDate(data).toString());
            } else if (reqCode == CREQ_DRAW_CARD) {
                String rrn = readDrawCardResult(resCode, data);
                if (rrn != null && rrn.length() > 0 && !rrn.startsWith("-") && !rrn.equals("C--C--C"))
                    storePaid(rrn);
            } else
                super.onActivityResult(reqCode, resCode, data);
        } catch (Exception e) {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Stores the new card receipt under the reference number the terminal paid it with.
     */
    private void storePaid(String rrn) throws Exception {
        binding.docNum.setText(rrn);
        storeTran(makeAccDoc());
    }

    /**
     * MoreFun's payment app answers here; manageAfterPay gives "0" or "-1" when nothing was paid.
     */
    @Override
    public void onReceiveResult(Bundle bundle) {
        String rrn = MoreFunDeviceMng.manageAfterPay(this, bundle);
        if (rrn != null && rrn.length() > 0 && !rrn.equals("0") && !rrn.startsWith("-"))
            transSuccess(rrn);
    }

    @Override
    public void transSuccess(String rrn) {
        try {
            storePaid(rrn);
        } catch (Exception e) {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * P1000Receiver has shown the terminal's message; the receipt stays unsaved.
     */
    @Override
    public void transCancelled() {
    }

    @Override
    protected void onDestroy() {
        if (p1000Receiver != null)
            unregisterReceiver(p1000Receiver);
        super.onDestroy();
    }
}
