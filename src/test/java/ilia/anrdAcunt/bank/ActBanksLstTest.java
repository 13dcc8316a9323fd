/*
 * Drives the bank list the way a user reaches it: the bank page's button starts ActBanksLst for a
 * result, and the intent it records is built into a Robolectric controller, so the list gets the
 * same extras the page passes. One test adds an account through the list's menu and the form it
 * starts, then pauses and resumes the list before reading its adapter. The other long-clicks a
 * bank made by MoneyFlow.newBank and expects the delete to be refused with the bank still stored
 * and listed.
 */
package ilia.anrdAcunt.bank;

import static ilia.anrdAcunt.ui.MoneyFlow.bankPage;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.ui.FragPgBank;
import ilia.anrdAcunt.ui.MoneyFlow;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bank list, opened by the bank page's button, adds an account and refuses to delete one with documents. */
@RunWith(RobolectricTestRunner.class)
public class ActBanksLstTest {

    /** Clicks the bank page's "banks" button and opens the list it starts for a result. */
    private static ActivityController<ActBanksLst> openList() {
        // The started intent is read from the page's hosting activity, where Robolectric records
        // it.
        FragPgBank page = bankPage();
        page.requireView().findViewById(R.id.btnBankLst).performClick();
        // Only an intent started for a result is taken here; if the button started none,
        // getNextStartedActivityForResult gives null and reading .intent fails the test at once.
        Intent in = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActBanksLst.class, in).setup();
    }

    /**
     * Builds row pos afresh through the adapter's getView, with no view to recycle, and returns
     * the text of its child id, e.g. R.id.rowMoney of row 0.
     */
    private static String row(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    @Test
    public void newBankAccountIsListedWithItsBalance() {
        // Opens the database before any screen reads it, since this test reaches the data only
        // through the screens.
        MoneyFlow.connectDB();
        ActivityController<ActBanksLst> ctl = openList();
        shadowOf(ctl.get()).clickMenuItem(R.id.newBank);
        // The form is built from the intent the menu item recorded, so it starts as the list would
        // start it.
        ActNewBank form = Robolectric.buildActivity(ActNewBank.class,
                shadowOf(ctl.get()).getNextStartedActivity()).setup().get();
        type(form, R.id.edtBankName, "Tejarat");
        type(form, R.id.edtAccountNO, "4455");
        // The initial balance is typed without grouping; the list shows it back grouped by
        // thousands, so 2500 becomes "2,500".
        type(form, R.id.edtInitBalance, "2500");
        shadowOf(form).clickMenuItem(R.id.storeBank);
        // Storing must finish the form; a store refused by validation would leave it open and fail
        // here.
        assertTrue(form.isFinishing());

        // The list is paused and resumed before its adapter is read; a count of 1 means it showed
        // no other account before this one.
        ctl.pause().resume();
        ListView lv = ctl.get().findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("Tejarat", row(lv, 0, R.id.rowData));
        assertEquals("4455", row(lv, 0, R.id.rowDet));
        assertEquals("2,500", row(lv, 0, R.id.rowMoney));
    }

    @Test
    public void bankWithDocumentsIsNotDeleted() throws Exception {
        // newBank returns the id as a string; it is parsed to the long that the long-click
        // listener receives as a row's id.
        String bank = newBank("Melli", Bank.CRowIsBank);
        ActBanksLst act = openList().get();
        ListView lv = act.findViewById(android.R.id.list);
        // The listener is called directly with a null view at position 0, the only row.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, Long.parseLong(bank));
        // The second item of the long-click menu is the delete choice; the confirmation that
        // follows is accepted with its positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // delete
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the refusal dialog be shown before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal shows strBankCantDel, the bank read back by its id keeps its name, and the
        // list still holds its single row.
        assertEquals(act.getString(R.string.strBankCantDel),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Melli", Bank.createBank(bank, null).getBankName());
        assertEquals(1, lv.getAdapter().getCount());
    }
}
