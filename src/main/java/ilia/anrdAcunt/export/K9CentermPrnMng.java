/*
 * Prints a bitmap on a POS device through a bound AIDL device-manager service, and starts the
 * vendor's card-swipe activity for a purchase. bindServicePrint stores the bitmap and the finish
 * flag. It prints at once if the manager and printer handles already exist; otherwise it binds,
 * and onServiceConnected leads through onDeviceConnected to printBitmap. Print results go to the
 * listener passed to the constructor.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.centerm.sytadex.aidl.printer.AidlPrinter;
import com.centerm.sytadex.aidl.printer.AidlPrinterStateChangeListener;
import com.centerm.sytadex.aidl.sys.AidlDeviceManager;

public class K9CentermPrnMng {

    /**
     * Holds the bitmap from the latest bindServicePrint; a call made before the connection
     * finishes replaces it.
     */
    private Bitmap bmp;
    private AidlDeviceManager manager = null;
    private AidlPrinter printDev = null;
    private final Activity act;
    private final AidlPrinterStateChangeListener callback;
    /**
     * Updated on each print request; callers read it through isFinishActivity.
     */
    private boolean finishActivity=false;

    public K9CentermPrnMng(Activity act, AidlPrinterStateChangeListener callback) {
        this.act=act;
        this.callback=callback;
    }

    /**
     * Binds the printer service, or prints directly if it is already connected.
     */
    public void bindServicePrint(Bitmap bmp, boolean uraStandalone) throws RemoteException {
        this.finishActivity=uraStandalone;
        this.bmp = bmp;
        if (null != manager && null != printDev) {
            printBitmap();
        } else {
            final Intent intent = new Intent();
            intent.setPackage("com.centerm.smartposservice");
            intent.setAction("com.centerm.sytadex.service.MANAGER_SERVICE");
            // printing continues in onServiceConnected
            act.bindService(intent, conn, Service.BIND_AUTO_CREATE);
        }
    }

    //Unbinds the service
    public void unbindService() {
        // Clearing both handles first makes a later bindServicePrint bind again instead of using
        // old ones.
        manager = null;
        printDev = null;
        act.unbindService(conn);
    }

    //ServiceConnection service link
    private final ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With both handles null, the next print request binds afresh.
            manager = null;
            printDev = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            manager = AidlDeviceManager.Stub.asInterface(service);
            if (null != manager) {
                onDeviceConnected(manager);
            }
        }

    };

    /**
     * Gets the printer device from the device manager and prints the bitmap.
     *
     * @param deviceManager
     */
    public void onDeviceConnected(AidlDeviceManager deviceManager) {
        try {
            // 8195: printer device type
            printDev = AidlPrinter.Stub.asInterface(deviceManager.getDevice(8195));
            printBitmap();
        } catch (RemoteException e) {
            // Failures from getDevice or printing are only logged, so the caller sees no error and
            // the callback may never fire.
            e.printStackTrace();
        }
    }

    /**
     * Print picture
     *
     * @throws RemoteException
     */
    private void printBitmap() throws RemoteException {
        printDev.printBmpFast(bmp, 1, callback);
    }

    /**
     * The amount and the purchase target travel in an inner Intent stored under INTENT_KEY. The
     * result comes back to act's onActivityResult with requestCode.
     */
    public static void drawCard(Activity act, int requestCode, String amount) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("ir.ecd.centerm", "ir.ecd.centerm.activity.SwipeCardActivity"));

        Intent innerIntent = new Intent();
        innerIntent.putExtra(K9Const.TARGET_KEY, K9Const.TARGET_CONSUME);
        innerIntent.putExtra(K9Const.AMOUNT_KEY, amount);
        intent.putExtra(K9Const.INTENT_KEY, innerIntent);
        act.startActivityForResult(intent, requestCode);
    }

    public boolean isFinishActivity() {return finishActivity;}

}
