package ilia.anrdAcunt.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import ilia.anrdAcunt.util.DirectoryMng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.jalsadex.anrdlib.db.DBConn;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared set-up of the backup and restore tests: the database, dialogs and the worker threads. */
public final class BackupTests {

    public static File dbFile() {
        File data = new File(DirectoryMng.getDataDir("jalsadex"));
        data.mkdirs();
        return new File(data, "jalsadexAnrd.db");
    }

    /** The person names stored in the given database file, in name order. */
    public static List<String> personNames(File db) {
        DBConn.disconnect();
        List<String> names = new ArrayList<>();
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("select fullname from persons order by fullname", null)) {
            while (c.moveToNext())
                names.add(c.getString(0));
        }
        return names;
    }

    /** Runs the main looper until the worker thread or AsyncTask has posted what cond waits for. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    public static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    public static String lastMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Answers yes to the confirmation shown last. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity act started of the given class (others it started are skipped). */
    public static Intent started(Activity act, Class<?> cls) {
        Intent i;
        while ((i = shadowOf(act).getNextStartedActivity()) != null)
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()))
                return i;
        return null;
    }
}
