/*
 * Tests discounts and sundry entries. The first test builds the intent for a new percent discount
 * from an invoice total of 250000. Turning 12 into a percent must hand back an AccDoc of 30000,
 * and nothing reaches the person's statement. The second test stores a discount and a sundry
 * entry, each opened as addOtherOperations opens it, and reads both back from the statement.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.MoneyFlow.newPerson;
import static ilia.anrdAcunt.ui.MoneyFlow.open;
import static ilia.anrdAcunt.ui.MoneyFlow.statement;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ilia.anrdAcunt.util.AccDocIntentFactory;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.util.StrPross;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Discounts (in percent from an invoice) and sundry entries. */
@RunWith(RobolectricTestRunner.class)
public class ActDiscountTest {

    @Test
    public void percentDiscountIsComputedFromTheInvoiceTotalAndHandedBack() throws Exception {
        String person = newPerson("Ali");
        // the intent ActInvoice builds for a new discount payment
        Intent in = AccDocIntentFactory.get_IntentFromKind("10", RuntimeEnvironment.getApplication())
                .putExtra("1", "NEW").putExtra("4", "10").putExtra("2", person).putExtra("3", "null")
                .putExtra(ITranConst.CApplyTran, false).putExtra("ActInvPay.CPos", -1)
                .putExtra(ActDiscount.PERCENT_DISCOUNT, true).putExtra(ActDiscount.TOTAL_PRICE, 250000d);
        // The intent asks for a percent discount with TOTAL_PRICE 250000 and carries CApplyTran
        // false.
        ActDiscount act = Robolectric.buildActivity(ActDiscount.class, in).setup().get();
        type(act, R.id.edtAmount, "12");
        // btnCalcPercent turns the typed 12 into 12% of 250000, that is 30000.
        act.findViewById(R.id.btnCalcPercent).performClick();
        shadowOf(act).clickMenuItem(R.id.store);

        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The stored document comes back in the result under CAccDoc_Result, and its amount is
        // parsed to compare it numerically.
        AccDoc doc = (AccDoc) shadowOf(act).getResultIntent().getSerializableExtra(ITranConst.CAccDoc_Result);
        assertEquals(30000, StrPross.parseDouble(doc.getDocAmount()), 0);
        // The person's statement stays empty; the discount only comes back to the caller in the
        // result.
        assertTrue(statement(person).isEmpty());
    }

    @Test
    public void discountAndSundryChosenFromOtherOperationsAreOnTheStatement() throws Exception {
        String person = newPerson("Ali");
        // addOtherOperations with 0 opens ActDiscount and with 2 opens ActSundry, as the classes
        // passed to open show.
        ActDiscount discount = open(ActDiscount.class, c -> c.addOtherOperations(0, person));
        type(discount, R.id.edtAmount, "2000");
        shadowOf(discount).clickMenuItem(R.id.store);
        ActSundry sundry = open(ActSundry.class, c -> c.addOtherOperations(2, person));
        type(sundry, R.id.edtAmount, "400");
        shadowOf(sundry).clickMenuItem(R.id.store);

        // The sundry of 400 is listed before the discount of -2000, although the discount was
        // stored first.
        assertEquals("[13 400, 10 -2000]", statement(person).toString());
    }
}
