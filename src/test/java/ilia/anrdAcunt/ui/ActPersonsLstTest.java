/*
 * Tests ActPersonsLst in two roles. As a picker it is opened with a caller's slot and a mode
 * extra, and tapping a row finishes it, sending back the chosen person's id and that slot. As a
 * plain list, its filter screen narrows and sorts rows by balance, and the search box then narrows
 * them by name. names reads the rowData text of every row the adapter holds.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ilia.anrdAcunt.reportingFilters.ActFilterPersons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalsadex.anrdlib.logical.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The person list as a picker returns the chosen person to its caller; filter and search narrow it. */
@RunWith(RobolectricTestRunner.class)
public class ActPersonsLstTest {

    @Test
    public void pickerReturnsTheChosenPersonAndTheCallersSlot() throws Exception {
        MoneyFlow.newPerson("Ali");
        String reza = MoneyFlow.newPerson("Reza");

        // The extras ActReportChequeIn and ActDlgExpIncm put: the caller's slot and the picker mode.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActPersonsLst.class);
        // Slot 3 is only carried through, to come back in the result.
        in.putExtra("ActPersonsLst.CPos", 3);
        in.putExtra("ActPersonsLst.CActState", 2);
        ActPersonsLst act = Robolectric.buildActivity(ActPersonsLst.class, in).setup().get();
        // Taps the row whose id is Reza's.
        MoneyFlow.clickRowWithId((ListView) act.findViewById(android.R.id.list), Long.parseLong(reza));

        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Intent res = shadowOf(act).getResultIntent();
        assertEquals(reza, res.getStringExtra("ActPersonsLst.CChosenPersonId"));
        // A default of −2 makes a missing extra fail the check.
        assertEquals(3, res.getIntExtra("ActPersonsLst.CPos", -2));
    }

    private static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            names.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.rowData))
                    .getText().toString());
        return names;
    }

    @Test
    public void filterKeepsDebtorsByBalanceAndSearchNarrowsThem() throws Exception {
        MoneyFlow.connectDB();
        // Opening balances of 50 and 700 go in with kind 13, and −200 with kind 14.
        new Person("-1", "Ali", "", "", "", "", "", "", "", "", 0, 0, 0).insertToDB("50", "", "13", "");
        new Person("-1", "Reza", "", "", "", "", "", "", "", "", 0, 0, 0).insertToDB("-200", "", "14", "");
        new Person("-1", "Zari", "", "", "", "", "", "", "", "", 0, 0, 0).insertToDB("700", "", "13", "");
        ActPersonsLst act = Robolectric.buildActivity(ActPersonsLst.class,
                new Intent(RuntimeEnvironment.getApplication(), ActPersonsLst.class)).setup().get();
        ListView lv = act.findViewById(android.R.id.list);

        shadowOf(act).clickMenuItem(R.id.filter);
        // The filter intent is kept so the filter's result can be delivered against it.
        Intent fi = shadowOf(act).getNextStartedActivityForResult().intent;
        ActFilterPersons filter = Robolectric.buildActivity(ActFilterPersons.class, fi).setup().get();
        ((Spinner) filter.findViewById(R.id.spnBalnceGrp)).setSelection(1); // debtors
        ((Spinner) filter.findViewById(R.id.spnFields)).setSelection(1); // by balance
        ((Spinner) filter.findViewById(R.id.spnSortDir)).setSelection(1); // descending
        filter.findViewById(R.id.btnOK).performClick();
        shadowOf(act).receiveResult(fi, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Reza is not a debtor and drops out; sorted descending, 700 comes before 50.
        assertEquals(Arrays.asList("Zari", "Ali"), names(lv));

        ((EditText) act.findViewById(R.id.inputSearch)).setText("al");
        // The lowercase "al" matches Ali; Zari does not contain "al" and goes.
        assertEquals(Arrays.asList("Ali"), names(lv));
    }
}
