package ilia.anrdAcunt;

import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import java.io.IOException;

import org.apache.ftpserver.ftplet.FtpException;

/**
 * The application the tests run with (robolectric.properties): the app's own, with the stand-in of
 * the vendor's server and the cloud backup's FTP server (VendorFtp) started first, so every
 * request goes to loopback; each test starts unpaid.
 */
public class StandInApp extends AppJalsadex {

    @Override
    public void onCreate() {
        try {
            VendorServer.start();
            VendorFtp.start();
        } catch (IOException | FtpException e) {
            throw new IllegalStateException(e);
        }
        VendorServer.setPaid(false);
        forgetFileProviderRoots();
        super.onCreate();
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, which outlives the test that
     * filled it (the classes stay loaded); each test has folders of its own, as a new process.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
