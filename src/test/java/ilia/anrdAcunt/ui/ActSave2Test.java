/*
 * Checks that the folder chosen in ActSelFolder is where ActSave2 writes its backup. A subfolder
 * "sub" is created in the backup path and picked by clicking its row in the folder list.
 * btnReadPath confirms the choice, and the save screen is paused and resumed, as when the picker
 * closes over it. A backup is then written and must land in that subfolder.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.BackupTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import ilia.anrdAcunt.util.PrefMng;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The folder chosen with btnPath (ActSelFolder) is the one the backup is written to. */
@RunWith(RobolectricTestRunner.class)
public class ActSave2Test {

    @Test
    public void backupIsWrittenToTheFolderChosen() throws Exception {
        MoneyFlow.newPerson("Ali");
        File sub = new File(PrefMng.getBackupPathOnly(RuntimeEnvironment.getApplication()), "sub");
        sub.mkdirs();
        ActivityController<ActSave2> ctl = Robolectric.buildActivity(ActSave2.class).setup();
        ActSave2 save = ctl.get();
        save.findViewById(R.id.btnPath).performClick();

        ActSelFolder sel = Robolectric.buildActivity(ActSelFolder.class, started(save, ActSelFolder.class))
                .setup().get();
        ListView list = sel.findViewById(android.R.id.list);
        // Picker rows are File objects; performItemClick with a null view still fires the list's
        // item listener for the row named "sub".
        for (int i = 0; i < list.getCount(); i++)
            if (((File) list.getAdapter().getItem(i)).getName().equals("sub"))
                list.performItemClick(null, i, 0);
        sel.findViewById(R.id.btnReadPath).performClick();
        // The picker must close itself once the path is read.
        assertTrue(sel.isFinishing());

        ctl.pause().resume();
        save.findViewById(R.id.btnSave).performClick();
        waitFor(() -> save.findViewById(R.id.txtResult).getVisibility() == View.VISIBLE);
        // Exactly one ".mks" file must be in the chosen subfolder.
        assertEquals(1, sub.list((d, n) -> n.endsWith(".mks")).length);
    }
}
