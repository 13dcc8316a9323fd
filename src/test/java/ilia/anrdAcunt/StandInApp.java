package ilia.anrdAcunt;

import androidx.core.content.FileProvider;

import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import org.apache.ftpserver.ftplet.FtpException;

/**
 * The application the tests run with (robolectric.properties): the app's own, with the stand-in of
 * the vendor's server and the cloud backup's FTP server (VendorFtp) started first, so every
 * request goes to loopback, and each account the former creates becomes a user of the latter; each
 * test starts unpaid.
 */
public class StandInApp extends AppJalsadex {

    @Override
    public void onCreate() {
        try {
            VendorServer.start();
            VendorFtp.start();
            VendorServer.onNewAccount(VendorFtp::addUser);
        } catch (IOException | FtpException e) {
            throw new IllegalStateException(e);
        }
        VendorServer.setPaid(false);
        super.onCreate();
        addFileProviderRoots();
    }

    private static int tests;

    /**
     * FileProvider caches its roots statically, and the export classes fix their folder in
     * static fields when first loaded (both once for the app's process), while each test has
     * folders of its own: the roots of this test are added to those of the earlier ones, so
     * files in the folders of either are shared.
     */
    private void addFileProviderRoots() {
        try {
            Field cacheField = FileProvider.class.getDeclaredField("sCache");
            cacheField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Object> cache = (Map<String, Object>) cacheField.get(null);
            String authority = getString(ilia.anrdAcunt.ui.R.string.file_provider_authority);
            Object earlier = cache.remove(authority);
            FileProvider.getUriForFile(this, authority, new File(getExternalFilesDir(null), "x")); // reads this test's roots
            if (earlier == null)
                return;
            Field rootsField = earlier.getClass().getDeclaredField("mRoots");
            rootsField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, File> roots = (Map<String, File>) rootsField.get(cache.get(authority));
            @SuppressWarnings("unchecked")
            Map<String, File> earlierRoots = (Map<String, File>) rootsField.get(earlier);
            tests++;
            for (Map.Entry<String, File> root : earlierRoots.entrySet())
                roots.putIfAbsent(root.getKey().contains("~") ? root.getKey() : root.getKey() + "~" + tests,
                        root.getValue());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
