/*
 * Inserts a bank directly through Bank.insertToDB, opens its statement as the bank list would, and
 * edits the account's opening balance through the dialog ActHolderReport shows for its
 * opening-balance row. After the positive button, the stored balance and opening balance of the
 * bank and the running balance on the statement's first row must all read 1500.
 */
package ilia.anrdAcunt.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.ui.MoneyFlow;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.StdTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** An account's opening balance edited from its statement changes the account's balance. */
@RunWith(RobolectricTestRunner.class)
public class OpeningBalanceTest {

    @Test
    public void editedOpeningBalanceChangesTheAccountAndItsStatement() throws Exception {
        // Runs any AsyncTask inline, so a statement reload the edit starts is done when the list
        // is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MoneyFlow.connectDB();
        Application app = RuntimeEnvironment.getApplication();
        // The bank is inserted with the app's current date, a CashDocValidator and the present
        // time; the insert returns no ids.
        new Bank("-1", "Mellat", "1", "11", 1000, 0, "100", null, "", "", "")
                .insertToDB(DateFactory.createDate(app).toString(), "", new CashDocValidator(),
                        StdTime.getNow());
        // The new bank and its document are taken as the highest _id in banks and payments, which
        // holds as long as nothing else inserts between.
        String bankId = Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from banks").simpleQueryForLong());
        String docId = Long.toString(DBConn.getReadableDB()
                .compileStatement("select max(_id) from payments").simpleQueryForLong());

        // The statement as the bank list opens it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The recorded intent is built as ActBankReport and then used as an ActHolderReport, the
        // type the dialog call below is written for.
        IntentFactory.showBanksLst_ActRes(host, null,
                new Intent().putExtra("ActBanksLst.CChosenBank_Cash", bankId));
        ActHolderReport rep = (ActHolderReport) Robolectric.buildActivity(ActBankReport.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the statement fill its list before the edit.
        shadowOf(Looper.getMainLooper()).idle();

        // What ActHolderReport.editDoc calls for the opening-balance row (kind 7).
        IntentFactory.showInitBalanceDialog(rep, AccDocFactory.createAccDoc(docId));
        // The dialog's view is its EditText; typing 1500 and pressing positive stores the new
        // opening amount.
        AlertDialog dlg = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dlg).getView()).setText("1500");
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the store and any refresh of the statement run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        Bank bank = Bank.createBank(bankId, null);
        // Balance and opening balance both equal the new amount, since the bank has no other
        // document.
        assertEquals(1500, bank.getBalance(), 0);
        assertEquals(1500, bank.getInitBalance(), 0);
        ListView lv = rep.findViewById(android.R.id.list);
        assertEquals(2, lv.getAdapter().getCount()); // the document and the balance before the range
        // Row 0 is the opening document, whose running balance shows the new amount grouped as
        // "1,500".
        assertEquals("1,500", ((TextView) lv.getAdapter().getView(0, null, lv)
                .findViewById(R.id.balance)).getText().toString());
    }
}
