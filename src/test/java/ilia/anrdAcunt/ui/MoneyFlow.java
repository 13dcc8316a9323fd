package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.bank.CashDocValidator;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.commands_jalsadex.TransCommands;
import ilia.anrdAcunt.db.PersonDBMng;
import ilia.anrdAcunt.util.DirectoryMng;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.ExpIncm;
import org.jalsadex.anrdlib.logical.BankSMSNO;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.XMLStrReader;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the money-document tests: seed persons and accounts, open screens, read balances. */
public class MoneyFlow {

    MoneyFlow() {}

    /** Connects the database as the screens do (its folder made first), so rows can be seeded. */
    public static void connectDB() {
        new File(DirectoryMng.getDataDir("jalsadex")).mkdirs();
        DBConn.connect(RuntimeEnvironment.getApplication(),
                DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db");
        XMLStrReader.createStrReader(RuntimeEnvironment.getApplication());
    }

    public static String newPerson(String name) throws Exception {
        connectDB();
        new Person("-1", name, "", "", "", "", "", "", "", "", 0, 0, 0).insertToDB("0", "", "13", "");
        return Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from persons").simpleQueryForLong());
    }

    public static double balance(String personId) {
        return Person.getBalance(personId);
    }

    /** Runs a TransCommands call as FragPgStart's choices do, and opens the screen it starts. */
    public static <T extends Activity> T open(Class<T> cls, Consumer<TransCommands> call) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(new TransCommands(host));
        Intent in = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /** Opens ActTran through TransCommands, picks the own bank in ActBanksLst, types the amount and saves. */
    public static ActTran saveTran(Consumer<TransCommands> call, String bankId, String amount) {
        ActTran act = enterTran(call, bankId, amount);
        shadowOf(act).clickMenuItem(R.id.store);
        assertTrue(act.isFinishing());
        return act;
    }

    /** Opens ActTran through TransCommands, picks the own bank in ActBanksLst and types the amount, unsaved. */
    public static ActTran enterTran(Consumer<TransCommands> call, String bankId, String amount) {
        ActTran act = open(ActTran.class, call);
        tap(act.findViewById(R.id.txtAuto));
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ActBanksLst.class.getName(), pick.getComponent().getClassName());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bankId));
        type(act, R.id.edtAmount, amount);
        return act;
    }

    public static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Adds an own bank account (kind 1) or cash box (kind 2) as ActNewBank does; returns its id. */
    public static String newBank(String name, String kind) throws Exception {
        connectDB();
        new Bank("-1", name, kind, "11", 0, 0, "100", null, "", "", "")
                .insertToDB(DateFactory.createDate(RuntimeEnvironment.getApplication()).toString(),
                        "", new CashDocValidator(), StdTime.getNow());
        return Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from banks").simpleQueryForLong());
    }

    public static double bankBalance(String bankId) throws Exception {
        return Bank.createBank(bankId, null).getBalance();
    }

    /** The default cash box, which cash documents go to. */
    public static String cashBoxId() throws Exception {
        connectDB();
        return Bank.createBankFromName(Bank.getDefaultCash(RuntimeEnvironment.getApplication()),
                Bank.getDefaultCashAccNO(RuntimeEnvironment.getApplication()), null, "").get_id();
    }

    public static double cashBox() throws Exception {
        return bankBalance(cashBoxId());
    }

    /** Saves an expense (income when income) named name on the date through ActDlgExpIncm, paid from cash. */
    public static void saveExpense(boolean income, String name, String amount, String date) {
        connectDB();
        if (!ExpIncm.isExistBool(name, RuntimeEnvironment.getApplication()))
            ExpIncm.insert(name, RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (income)
            IntentFactory.showIssueIncome(host);
        else
            IntentFactory.showIssueExpense(host);
        ActDlgExpIncm act = Robolectric.buildActivity(ActDlgExpIncm.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        type(act, R.id.edtDate, date);
        type(act, R.id.edtExpenseName, name);
        type(act, R.id.edtAmount, amount);
        shadowOf(act).clickMenuItem(R.id.store);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(act.isFinishing());
    }

    /** The person's statement rows as "kind amount", read as ActPersonTran reads them. */
    public static List<String> statement(String personId) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = PersonDBMng.getTranDet(personId, "0000/00/01", "9999/99/99", "")) {
            while (c.moveToNext())
                if (c.getLong(0) != -1)
                    rows.add(c.getString(c.getColumnIndexOrThrow("docKind")) + " "
                            + (long) c.getDouble(2));
        }
        return rows;
    }

    /** The bank page of MainActivity (FragPgBank), in a host of its own, to click its buttons. */
    public static FragPgBank bankPage() {
        androidx.appcompat.app.AppCompatActivity host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FragPgBank frag = FragPgBank.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        return frag;
    }

    /**
     * A cheque received from the person (kind 5), due on dueDate, entered in ActTran as
     * TransCommands opens it; returns its document id.
     */
    public static String receivedCheque(String personId, String amount, String dueDate) {
        ActTran act = open(ActTran.class, c -> c.addReceiveMoney(1, personId));
        type(act, R.id.txtAuto, "Saderat");
        type(act, R.id.edtAccNum, "777");
        type(act, R.id.docNum, "3131");
        type(act, R.id.edtDocDate, dueDate);
        type(act, R.id.edtAmount, amount);
        shadowOf(act).clickMenuItem(R.id.store);
        assertEquals(true, act.isFinishing());
        return Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from payments").simpleQueryForLong());
    }

    /** Today plus days, as the screens write dates. */
    public static String date(int days) {
        org.jalsadex.anrdlib.dateUtil.DateMng d = DateFactory.createDate(RuntimeEnvironment.getApplication());
        d.addDays(days);
        return d.toString();
    }

    /** Touches a view the way a finger lifts from it. */
    public static void tap(android.view.View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public static void clickRowWithId(ListView lv, long id) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItemId(i) == id) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, id);
                return;
            }
        throw new AssertionError("no row with id " + id);
    }

    /** Registers a bank SMS sender number for the seeded bank definition bankDefId (14 Melli, 15 Mellat); returns the definition's row id. */
    public static int newSMSSender(String number, int bankDefId) throws Exception {
        connectDB();
        int defDBId = (int) DBConn.getReadableDB().compileStatement(
                "select _id from bankDefinitions where bankDefId = " + bankDefId).simpleQueryForLong();
        new BankSMSNO(-1, defDBId, number).insertToDB();
        return defDBId;
    }

    /** Delivers an SMS as the phone does: SMS_RECEIVED with one 3GPP SMS-DELIVER PDU (numeric sender, UCS-2 text). */
    public static void receiveSMS(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);                       // no service centre
        pdu.write(0x04);                    // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);                    // national number
        for (int i = 0; i < from.length(); i += 2)
            pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | (from.charAt(i) - '0'));
        pdu.write(0);                       // protocol id
        pdu.write(0x08);                    // UCS-2
        pdu.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(ud.length);
        pdu.write(ud, 0, ud.length);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        ShadowLooper.idleMainLooper();
    }
}
