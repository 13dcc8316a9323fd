/*
 * Tests cash received and cash paid on ActCash, each opened with the intent a TransCommands method
 * builds. Receiving 5000 from a person must close the screen and move the balance, the cash box
 * and the statement. Storing with no amount must keep the screen open and show the invalid-money
 * message, with nothing written.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.MoneyFlow.balance;
import static ilia.anrdAcunt.ui.MoneyFlow.cashBox;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.open;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Cash received from a person, opened as TransCommands opens it; the validator refuses an empty amount. */
@RunWith(RobolectricTestRunner.class)
public class ActCashTest {

    @Test
    public void cashReceivedChangesThePersonsBalanceAndTheCashBox() throws Exception {
        String person = newPerson("Ali");
        // The cash box is read first, so the check below compares against its previous total
        // rather than against zero.
        double box = cashBox();
        ActCash act = open(ActCash.class, c -> c.addReceiveMoney(0, person));
        type(act, R.id.edtAmount, "5000");
        shadowOf(act).clickMenuItem(R.id.store);

        assertTrue(act.isFinishing());
        // Receiving 5000 lowers the person's balance from 0 to -5000 and raises the cash box by
        // the same 5000.
        assertEquals(-5000, balance(person), 0);
        assertEquals(box + 5000, cashBox(), 0);
        // The statement holds one entry, printed as its kind and amount.
        assertEquals("[3 -5000]", statement(person).toString());
    }

    @Test
    public void emptyAmountIsRefusedAndNothingIsStored() throws Exception {
        String person = newPerson("Ali");
        ActCash act = open(ActCash.class, c -> c.addPayMoney(0, person, -1, null));
        // edtAmount is left empty before storing.
        shadowOf(act).clickMenuItem(R.id.store);

        assertFalse(act.isFinishing());
        assertEquals(act.getString(R.string.notValidMoney),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(statement(person).isEmpty());
    }
}
