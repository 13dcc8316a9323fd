/*
 * Puts a person with an opening debt and one cash receipt straight into the database. It opens the
 * statement by tapping that person in ActPersonsLst and reads the money text of its rows. A second
 * test stores a 30-day history in ActDefaultValuesPref and checks the start date the list passes
 * on to ActPersonTran. money renders one row view from the adapter and returns its rowMoney text.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ilia.anrdAcunt.bank.CashDocValidator;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StdTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A person's statement, opened from the person list for the default history, shows its documents with the running balance. */
@RunWith(RobolectricTestRunner.class)
public class ActPersonTranTest {

    private static String money(ListView lv, int row) {
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.rowMoney))
                .getText().toString();
    }

    @Test
    public void statementShowsASavedDocumentWithTheRunningBalance() throws Exception {
        MoneyFlow.connectDB();
        Application app = RuntimeEnvironment.getApplication();
        // Both documents are dated today, so they land inside the statement's range.
        String today = DateFactory.createDate(app).toString();
        // An opening debt of 1,000 as ActNewPerson saves it, then 300 received in cash.
        new Person("-1", "Ali", "", "", "", "", "", "", "", "", 0, 0, 0)
                .insertToDB("1000", today, "13", app.getString(R.string.pastBalance));
        // Person id "1" matches the row id the list is tapped with below.
        new AccDoc("-1", "1", "null", AccDoc.CCashIn, today, "", today, "300",
                Bank.getDefaultCash(app), Bank.getDefaultCashAccNO(app), "",
                new CashDocValidator(), StdTime.getNow()).insertToDB();

        ActPersonsLst lst = Robolectric.buildActivity(ActPersonsLst.class,
                new Intent(app, ActPersonsLst.class)).setup().get();
        // The row with id 1 is Ali's.
        MoneyFlow.clickRowWithId((ListView) lst.findViewById(android.R.id.list), 1);
        Intent in = shadowOf(lst).getNextStartedActivity();
        ActPersonTran tran = Robolectric.buildActivity(ActPersonTran.class, in).setup().get();

        ListView lv = tran.findViewById(android.R.id.list);
        // Rows are listed newest first: the receipt, then the opening balance.
        assertEquals(3, lv.getAdapter().getCount()); // and the balance before the range, last
        // 1,000 − 300 = 700 still stands as Debit after the receipt.
        assertEquals("-300\nBalance: 700 Debit", money(lv, 0));
        assertEquals("1,000\nBalance: 1,000 Debit", money(lv, 1));
    }

    @Test
    public void statementStartsTheDefaultHistoryBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The history length is saved here and used when the list opens a statement.
        ActDefaultValuesPref pref = Robolectric.buildActivity(ActDefaultValuesPref.class).setup().get();
        ((EditText) pref.findViewById(R.id.edtPersonHistory)).setText("30");
        pref.findViewById(R.id.btnSave).performClick();

        String ali = MoneyFlow.newPerson("Ali");
        MoneyFlow.clickRowWithId((ListView) Robolectric.buildActivity(ActPersonsLst.class,
                new Intent(app, ActPersonsLst.class)).setup().get().findViewById(android.R.id.list),
                Long.parseLong(ali));
        // The expected start date is today minus the 30 days saved above.
        DateMng date1 = DateFactory.createDate(app);
        date1.subDays(30);
        // The start went through the application, so it is read from the application's shadow.
        assertEquals(date1.toString(), shadowOf(app).getNextStartedActivity().getStringExtra(ActPersonTran.CDate1Field));
    }
}
