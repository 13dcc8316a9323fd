/*
 * Tests the transfer of the demo app's data into the full app. ActDemoTransDemo sends its database
 * in an intent to ActDemoTransMainSrvCopy. The copy must become the database when no database file
 * exists, and leave an existing database unchanged. The second test grows the database past 1 MB
 * and checks that the parcelled intent stays under 1 MB while the copied data arrives whole.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The demo app's data sent by ActDemoTransDemo becomes the database only where none exists. */
@RunWith(RobolectricTestRunner.class)
public class ActDemoTransMainSrvCopyTest {

    /**
     * Builds the receiving screen from the sent intent, waits until btnGotoApp becomes visible as
     * the sign that the copy is done, and returns the message shown in txtDesc.
     */
    private static String copy(Intent sent) throws InterruptedException {
        ActDemoTransMainSrvCopy act = Robolectric.buildActivity(ActDemoTransMainSrvCopy.class, sent)
                .setup().get();
        waitFor(() -> act.findViewById(R.id.btnGotoApp).getVisibility() == View.VISIBLE);
        return text(act, R.id.txtDesc);
    }

    @Test
    public void demoDataBecomesTheDatabaseOnlyWhereNoneExists() throws Exception {
        MoneyFlow.newPerson("Ali");
        ActDemoTransDemo demo = Robolectric.buildActivity(ActDemoTransDemo.class).setup().get();
        demo.findViewById(R.id.btnTransData).performClick();
        waitFor(demo::isFinishing);
        Intent sent = started(demo, ActDemoTransMainSrvCopy.class);

        personNames(dbFile()); // closes the connection
        assertTrue(dbFile().delete()); // the full app has no data yet
        // With no database file present, the copy succeeds and the database holds only Ali.
        assertEquals(demo.getString(R.string.demoTransSuccess), copy(sent));
        assertEquals(Collections.singletonList("Ali"), personNames(dbFile()));

        // Sara is added after the data was sent, so she is only in the existing database.
        MoneyFlow.newPerson("Sara");
        // With a database present the copy reports demoTransExists, and both names remain, so the
        // existing file was kept.
        assertEquals(demo.getString(R.string.demoTransExists), copy(sent));
        assertEquals(Arrays.asList("Ali", "Sara"), personNames(dbFile()));
    }

    @Test
    public void dataOverAMegabyteIsSentWithinTheBinderLimitAndArrivesWhole() throws Exception {
        MoneyFlow.newPerson("Ali");
        DBConn.getWritableDB().beginTransaction();
        // 12000 persons inserted in one transaction make the file larger than 1 << 20, that is
        // 1,048,576 bytes.
        for (int i = 0; i < 12000; i++)
            new Person("-1", "Customer " + i, "", "", "", "", "", "", "", "", 0, 0, 0).insertToDB("0", "", "13", "");
        DBConn.getWritableDB().setTransactionSuccessful();
        DBConn.getWritableDB().endTransaction();
        ActDemoTransDemo demo = Robolectric.buildActivity(ActDemoTransDemo.class).setup().get();
        demo.findViewById(R.id.btnTransData).performClick();
        waitFor(demo::isFinishing);
        Intent sent = started(demo, ActDemoTransMainSrvCopy.class);

        // The names are read before the file is deleted so the copied database can be compared
        // with them.
        List<String> names = personNames(dbFile());
        assertTrue(dbFile().length() > 1 << 20);
        // The intent is written to a Parcel to measure what it carries.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1 << 20); // the binder's transaction buffer is 1 MB
        assertTrue(dbFile().delete());
        assertEquals(demo.getString(R.string.demoTransSuccess), copy(sent));
        assertEquals(names, personNames(dbFile()));
    }
}
