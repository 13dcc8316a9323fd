/*
 * Checks pocket printing with a faked paired Bluetooth printer whose socket output is captured in
 * memory, then drives the invoice screen's print menu. print sets up the adapter, device, socket
 * and saved printer brand, buys the Gold feature the menu first asks for, and polls until bytes
 * arrive and the socket closes. holds then searches the captured bytes for a mapper's code
 * sequence. The tests compare the bytes with the reset and code-table commands, or with the codes
 * each brand's character mapper yields.
 */
package ilia.anrdAcunt.ui;

import static ilia.anrdAcunt.ui.InvoiceFlow.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperBixolonDef;
import ilia.anrdAcunt.woosim.prnLib.WCharMapperRongtaDef;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The invoice on screen, printed on a paired pocket printer (Woosim, Bixolon, Rongta), arrives on its Bluetooth socket. */
@RunWith(RobolectricTestRunner.class)
public class PocketPrintTest {

    /**
     * Pairs a printer of the brand (as ActPrefPrinterBrand saves it), opens a sell invoice of 3
     * article at 100, asks for the pocket printer (the purchase screen comes first and Gold is
     * bought there), picks the printer from the paired list and returns what its socket got.
     */
    private static byte[] print(int brand, String article) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Bluetooth permissions are granted up front so the print path finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printer = bt.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // Only write(byte[], int, int) is overridden, so each chunk written that way lands in got
        // rather than in a pipe. The pipe is never connected to a reader.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) {
                got.write(b, off, len);
            }
        });
        // The brand number is saved as the active printer before printing, so the print path reads
        // it from preferences.
        PrefMng.saveActivePrinter(app, brand);
        PurchaseFlow.setUp("sara@mail.example");

        ActInvoice inv = open(ActInvoice.class, 0, newPerson("Ali"));
        addRow(inv, newArticle(article, "10", "50", "100"), "3", null);
        // This first request lands on the purchase screen. Once Gold is bought there, the repeated
        // request below reaches the printer list.
        shadowOf(inv).clickMenuItem(R.id.pocketPrn);
        PurchaseFlow.buyGold(PurchaseFlow.follow(inv, ActPurchaseFeature.class));
        shadowOf(inv).clickMenuItem(R.id.pocketPrn);
        // Item 0 is the only bonded device, the printer set up above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Polls for up to 500 rounds of 10 ms, about 5 seconds. It stops once something was
        // written and the socket is no longer connected. Idling the main looper each round lets
        // callbacks the print code posted run.
        for (int i = 0; i < 500 && (got.size() == 0 || socket.isConnected()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.toByteArray();
    }

    /**
     * Each byte and each code is widened to a char, so a plain substring search finds the codes
     * only when they occur in order and contiguously. For example, codes [0x41, 0x42] are found in
     * the bytes "xAB".
     */
    private static boolean holds(byte[] bytes, List<Integer> codes) {
        StringBuilder all = new StringBuilder(), part = new StringBuilder();
        // The & 0xFF turns a byte such as (byte) 0xF4, which is -12, into char 0xF4. Without it
        // the char would be 0xFFF4 and would never match the code 0xF4.
        for (byte b : bytes)
            all.append((char) (b & 0xFF));
        for (int c : codes)
            part.append((char) c);
        return all.indexOf(part.toString()) >= 0;
    }

    @Test
    public void woosimGetsTheInvoiceAfterItsResetAndCodeTable() throws Exception {
        byte[] got = print(1, "Pen");
        // ISO-8859-1 maps each byte to the char of the same value, so the escape sequences and the
        // text can be checked as one string.
        String text = new String(got, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("\u001B@") && text.contains("\u001Bt*") // table 42
                && text.contains("Pen") && text.contains("300"));
    }

    @Test
    public void bixolonGetsPersianTextInItsOwnCodes() throws Exception {
        String pen = "\u0642\u0644\u0645"; // "pen" in Persian
        assertTrue(holds(print(2, pen), new WCharMapperBixolonDef().getCodes(pen)));
    }

    @Test
    public void rongtaGetsPersianTextInItsOwnCodes() throws Exception {
        String pen = "\u0642\u0644\u0645"; // "pen" in Persian
        byte[] got = print(4, pen);
        assertTrue(holds(got, new WCharMapperRongtaDef().getCodes(pen)));
        // Rongta output must hold the mapped codes but no ESC t code-table selection.
        assertTrue(!new String(got, java.nio.charset.StandardCharsets.ISO_8859_1).contains("\u001Bt"));
    }
}
