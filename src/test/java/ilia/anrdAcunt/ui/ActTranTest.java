/*
 * Checks that an issued cheque and a card receipt, each saved through ActTran by
 * MoneyFlow.saveTran, reach the person's statement and the bank's balance. saveTran takes a
 * callback that starts the screen: addPayMoney for the cheque and addReceiveMoney for the receipt,
 * with the bank id and the amount.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.MoneyFlow.bankBalance;
import static ilia.anrdAcunt.ui.MoneyFlow.newBank;
import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.saveTran;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.jalsadex.anrdlib.logical.Bank;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An issued cheque and a card receipt, opened as TransCommands opens them, are on the person's statement. */
@RunWith(RobolectricTestRunner.class)
public class ActTranTest {

    @Test
    public void issuedChequeAndCardReceiptAreOnTheStatement() throws Exception {
        String person = newPerson("Ali");
        String bank = newBank("Melli", Bank.CRowIsBank);

        ActTran cheque = saveTran(c -> c.addPayMoney(1, person, -1, null), bank, "7000");
        // the bank's last cheque number is 100
        assertEquals("101", ((EditText) cheque.findViewById(R.id.docNum)).getText().toString());
        saveTran(c -> c.addReceiveMoney(2, person), bank, "3000");

        // The statement lists the receipt first with -3000, then the cheque with 7000.
        assertEquals("[7 -3000, 6 7000]", statement(person).toString());
        assertEquals(3000, bankBalance(bank), 0);
    }
}
