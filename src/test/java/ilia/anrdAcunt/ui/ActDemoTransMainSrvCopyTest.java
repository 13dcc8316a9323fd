package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The demo app's data sent by ActDemoTransDemo becomes the database only where none exists. */
@RunWith(RobolectricTestRunner.class)
public class ActDemoTransMainSrvCopyTest {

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
        assertEquals(demo.getString(R.string.demoTransSuccess), copy(sent));
        assertEquals(Collections.singletonList("Ali"), personNames(dbFile()));

        MoneyFlow.newPerson("Sara");
        assertEquals(demo.getString(R.string.demoTransExists), copy(sent));
        assertEquals(Arrays.asList("Ali", "Sara"), personNames(dbFile()));
    }
}
