/*
 * Saves persons through ActNewPerson's store menu item and reads them back from ActPersonsLst and
 * the persons table. save builds the screen the way the start page does, with actState 2, and
 * fills in the name, opening balance and balance kind. It returns the screen so callers can tell
 * from isFinishing whether the save was accepted.
 */
package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A person saved in ActNewPerson is listed with its opening balance; a same name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ActNewPersonTest {

    /** Opens ActNewPerson as FragPgStart's "new person" button does, fills it and saves. */
    private static ActNewPerson save(String name, String balance, int balKind) {
        MoneyFlow.connectDB();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActNewPerson.class);
        in.putExtra("actState", 2);
        ActNewPerson act = Robolectric.buildActivity(ActNewPerson.class, in).setup().get();
        ((EditText) act.findViewById(R.id.edtName)).setText(name);
        ((EditText) act.findViewById(R.id.edtPastBalance)).setText(balance);
        ((Spinner) act.findViewById(R.id.spnBalKind)).setSelection(balKind);
        shadowOf(act).clickMenuItem(R.id.storePerson);
        return act;
    }

    @Test
    public void savedCreditorIsListedWithItsOpeningBalance() {
        // A finishing screen means the save went through.
        assertTrue(save("Sara", "5000", 1).isFinishing());

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActPersonsLst.class);
        Activity lst = Robolectric.buildActivity(ActPersonsLst.class, in).setup().get();
        ListView lv = lst.findViewById(android.R.id.list);
        assertEquals(1, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Sara", ((TextView) row.findViewById(R.id.rowData)).getText().toString());
        // Balance kind 1 turns 5000 into −5000, formatted with separators as addSeparators
        // produces them.
        assertEquals(StrPross.addSeparators(-5000),
                ((TextView) row.findViewById(R.id.rowMoney)).getText().toString());
    }

    @Test
    public void secondPersonWithTheSameNameIsRefused() {
        save("Sara", "100", 0);
        // The duplicate leaves the screen open, and the table keeps a single row.
        assertFalse(save("Sara", "200", 0).isFinishing());
        assertEquals(1, DBConn.getReadableDB()
                .compileStatement("select count(*) from persons").simpleQueryForLong());
    }
}
