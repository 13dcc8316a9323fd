/*
 * Tests expenses on ActDlgExpIncm, opened through IntentFactory.showIssueExpense. An expense of
 * 1200 for an existing name is paid from a bank chosen in the picker, and the bank balance must
 * drop by that amount. A new expense name is added through the definitions list and then picked.
 * The list's result must fill the expense screen's name field.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.tap;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.bank.ActBanksLst;
import ilia.anrdAcunt.commands_jalsadex.IntentFactory;

import org.jalsadex.anrdlib.logical.ExpIncm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** An expense, opened as the start page's button opens it, paid from a bank; a new expense name added and picked. */
@RunWith(RobolectricTestRunner.class)
public class ActDlgExpIncmTest {

    /**
     * A bare Activity hosts the call so that IntentFactory.showIssueExpense can start the screen;
     * the expense screen is built from the intent it started.
     */
    private static ActDlgExpIncm openExpense() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showIssueExpense(host);
        return Robolectric.buildActivity(ActDlgExpIncm.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void expenseChargedToABankAccountLowersIt() throws Exception {
        String bank = newBank("Melli", "1");
        // Courier is inserted first so the typed name matches an existing expense name.
        ExpIncm.insert("Courier", RuntimeEnvironment.getApplication());
        ActDlgExpIncm act = openExpense();
        type(act, R.id.edtExpenseName, "Courier");
        type(act, R.id.edtAmount, "1200");
        shadowOf(act).clickMenuItem(R.id.store);
        // Item 1 of the payment-source dialog is the bank account, which starts ActBanksLst for a
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from a bank account
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ActBanksLst.class.getName(), pick.getComponent().getClassName());
        // The picker's result carries the new bank's id under CChosenBank_Cash, which completes
        // the store.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bank));

        assertTrue(act.isFinishing());
        // The bank goes from 0 to -1200.
        assertEquals(-1200, bankBalance(bank), 0);
    }

    @Test
    public void newExpenseNameIsListedAndPicked() {
        // Connects the database, because this test stores no data through a helper before the
        // screens read it.
        MoneyFlow.connectDB();
        ActDlgExpIncm act = openExpense();
        // Tapping the name field starts the expense definitions list for a result; the intent is
        // kept so the list's result can be sent back with it.
        tap(act.findViewById(R.id.edtExpenseName));
        Intent in = shadowOf(act).getNextStartedActivityForResult().intent;
        ActivityController<ActExpIncmDefinitionLst> ctl =
                Robolectric.buildActivity(ActExpIncmDefinitionLst.class, in).setup();
        ActExpIncmDefinitionLst lst = ctl.get();
        shadowOf(lst).clickMenuItem(R.id.mnuNewExpense);
        ActNewExpense add = Robolectric.buildActivity(ActNewExpense.class,
                shadowOf(lst).getNextStartedActivity()).setup().get();
        type(add, R.id.edtExpenseName, "Fuel");
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());

        // Pausing and resuming the list lets it show the name added while it was in the
        // background.
        ctl.pause().resume();
        ListView lv = lst.findViewById(android.R.id.list);
        int row = -1;
        // Finds the row whose text is Fuel; the last match wins, and row stays -1 if none is
        // found.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.rowData))
                    .getText().toString().equals("Fuel"))
                row = i;
        assertTrue("Fuel is not listed", row >= 0);
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, lv.getAdapter().getItemId(row));
        // The list's result code and data are returned to the expense screen under the same
        // request intent.
        shadowOf(act).receiveResult(in, shadowOf(lst).getResultCode(), shadowOf(lst).getResultIntent());

        assertEquals("Fuel", ((EditText) act.findViewById(R.id.edtExpenseName)).getText().toString());
    }
}
