/*
 * Opens ActTransfer through IntentFactory.showTransfer from a bare host activity, picks the cash
 * box as source and a new bank as target by answering the list each side starts for a result, and
 * stores 1,500. The cash box's balance is read before and after, so the test holds whatever the
 * box held at the start.
 */
package ilia.anrdAcunt.bank;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.cashBox;
import static ilia.anrdAcunt.ui.MoneyFlow.cashBoxId;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.tap;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A transfer, opened as FragPgBank opens it, moves the amount from the cash box to a bank. */
@RunWith(RobolectricTestRunner.class)
public class ActTransferTest {

    /** Taps the side field, chooses bank (0) or cash box (1), and returns the account from ActBanksLst. */
    private static void pick(ActTransfer act, int field, int kind, String bankId) {
        // Tapping the field shows the kind dialog; choosing an item starts ActBanksLst for a
        // result.
        tap(act.findViewById(field));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(kind);
        Intent in = shadowOf(act).getNextStartedActivityForResult().intent;
        // The list is started with CShowMode one above the chosen item, "2" for the cash box and
        // "1" for a bank.
        assertEquals(Integer.toString(kind + 1), in.getStringExtra(ActBanksLst.CShowMode));
        // The list itself is never built; its OK result with the account id is handed straight
        // back to the transfer.
        shadowOf(act).receiveResult(in, Activity.RESULT_OK,
                new Intent().putExtra(ActBanksLst.CChosenBank_Cash, bankId));
    }

    @Test
    public void transferMovesTheAmountBetweenTheTwoAccounts() throws Exception {
        String bank = newBank("Melli", Bank.CRowIsBank);
        // The box's balance is taken first because it need not be zero; the check then compares
        // with box - 1500, e.g. 0 becomes -1500.
        double box = cashBox();
        String cashId = cashBoxId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.showTransfer(host);
        ActTransfer act = Robolectric.buildActivity(ActTransfer.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        pick(act, R.id.edtSource, 1, cashId);
        pick(act, R.id.edtTarget, 0, bank);
        type(act, R.id.edtAmount, "1500");
        shadowOf(act).clickMenuItem(R.id.store);

        // Storing must finish the screen; a refused store would leave it open.
        assertTrue(act.isFinishing());
        assertEquals(box - 1500, cashBox(), 0);
        // The bank was just created, so its whole balance of 1500 comes from this transfer.
        assertEquals(1500, bankBalance(bank), 0);
    }
}
