package ilia.anrdAcunt.woosim.prnLib;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.woosim.printer.WoosimCmd;

import ilia.anrdAcunt.export.WoosimPrnFactory;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import org.jalsadex.anrdlib.util.MessDlg;

/**
 * Bluetooth (serial port profile) connection to a Woosim pocket printer. Without an address the
 * user picks one of the paired devices. Once connected, printCallback.printContent(this) runs on
 * the UI thread; the print methods then write the printer's commands (they may run on a
 * background thread), and printSucc, asked when the document ends, closes the connection.
 */
public class WoosimPrnMng {
    private static final UUID CSppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CReqBtPermission = 7301;
    /** Controller family passed with the code table, as in WoosimTable. */
    private static final int CMcu = 3;
    private static final int CAlignRight = 2;
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    protected final Context contx;
    private final IPrintToWoosim printCallback;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private String deviceAddr;
    private BluetoothSocket socket;
    private OutputStream out;
    private boolean succ;

    public WoosimPrnMng(Context contx, String deviceAddr, IPrintToWoosim printCallback) {
        this.contx = contx;
        this.printCallback = printCallback;
        if (deviceAddr != null)
            connect(deviceAddr);
        else
            pickDevice();
    }

    /**
     * Lists the paired devices. Without the Bluetooth permissions (API 31+) the request is shown
     * and the user prints again after granting them.
     */
    private void pickDevice() {
        if (contx instanceof Activity && !Tools.bluetoothPermissionsOK((Activity) contx, CReqBtPermission))
            return;
        Set<BluetoothDevice> paired = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (paired.isEmpty()) {
            MessDlg.simpleMess(contx, contx.getString(R.string.strNoPairedPrinter));
            return;
        }
        final String[] addrs = new String[paired.size()];
        String[] names = new String[paired.size()];
        int i = 0;
        for (BluetoothDevice dev : paired) {
            addrs[i] = dev.getAddress();
            names[i] = dev.getName() + "\n" + dev.getAddress();
            i++;
        }
        new AlertDialog.Builder(contx)
                .setTitle(R.string.strPocketPrn)
                .setItems(names, (dialog, which) -> connect(addrs[which]))
                .show();
    }

    private void connect(final String addr) {
        deviceAddr = addr;
        new Thread(() -> {
            try {
                BluetoothDevice dev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr);
                socket = dev.createRfcommSocketToServiceRecord(CSppUuid);
                socket.connect();
                out = socket.getOutputStream();
                succ = true;
                write(new byte[]{ESC, '@'});
                uiHandler.post(() -> printCallback.printContent(this));
            } catch (IOException | SecurityException e) {
                close();
                uiHandler.post(() -> MessDlg.simpleMess(contx, contx.getString(R.string.strPrnConnError)));
            }
        }).start();
    }

    /** A failed write marks the print as failed; later writes are skipped. */
    private void write(byte[] cmd) {
        if (!succ)
            return;
        try {
            out.write(cmd);
        } catch (IOException e) {
            succ = false;
        }
    }

    private void close() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            // nothing left to send
        }
    }

    private static void put(ByteArrayOutputStream buf, byte[] bytes) {
        buf.write(bytes, 0, bytes.length);
    }

    /** Width of one character in printer dots; a 2 in head of 384 dots holds 24. */
    protected int dotsPerChar() {
        return 16;
    }

    /** size: height multiple (the width stays single, so text wrapped to the paper still fits). */
    protected byte[] textStyleCmd(boolean bold, boolean underline, int size) {
        return WoosimCmd.setTextStyle(bold, underline, false, 1, size);
    }

    protected byte[] codeTableCmd() {
        return WoosimCmd.setCodeTable(CMcu, PrefMng.getWoosimCodeTbl(contx), 0);
    }

    /** Right-aligned, normal size. */
    public void printStr(String str) {
        printStr(str, false, false, 1, CAlignRight);
    }

    public void printStr(String str, int size, int align) {
        printStr(str, false, false, size, align);
    }

    /**
     * Prints each line of str. size: character height multiple; align: 0 left, 1 centre,
     * 2 right.
     */
    public void printStr(String str, boolean bold, boolean underline, int size, int align) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        put(buf, textStyleCmd(bold, underline, size));
        put(buf, codeTableCmd());
        put(buf, new byte[]{ESC, 'a', (byte) align});
        WCharMapperCT42 mapper = WoosimPrnFactory.getActiveCharMapper(contx);
        for (String line : str.split("\n", -1)) {
            for (Integer code : mapper.getCodes(line))
                buf.write(code);
            buf.write(LF);
        }
        write(buf.toByteArray());
    }

    public void printNewLine() {
        write(new byte[]{LF});
    }

    /** Sends the page-mode commands WoosimTable built. */
    public void printTable(ByteArrayOutputStream table) {
        write(table.toByteArray());
    }

    /**
     * Prints the bitmap centred, scaled to width characters, as a raster bit image (GS v 0);
     * dark opaque pixels print black.
     */
    public void printBitmap(Bitmap bmp, int width) {
        int w = width * dotsPerChar();
        int h = Math.max(1, bmp.getHeight() * w / bmp.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, w, h, true);
        int rowBytes = (w + 7) / 8;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        put(buf, new byte[]{ESC, 'a', 1, GS, 'v', '0', 0, (byte) rowBytes, (byte) (rowBytes >> 8),
                (byte) h, (byte) (h >> 8)});
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            scaled.getPixels(row, 0, w, 0, y, w, 1);
            for (int b = 0; b < rowBytes; b++) {
                int bits = 0;
                for (int k = 0; k < 8 && b * 8 + k < w; k++) {
                    int c = row[b * 8 + k];
                    int lum = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
                    if (Color.alpha(c) > 127 && lum < 128)
                        bits |= 0x80 >> k;
                }
                buf.write(bits);
            }
        }
        write(buf.toByteArray());
    }

    /** The logo file; if it can't be read a toast says so and printing goes on without it. */
    public void printBitmap(String fileName, int width) {
        Bitmap photo = ImageGallaryMng.getBitmap(fileName);
        if (photo == null) {
            uiHandler.post(() -> Toast.makeText(contx, R.string.strWoosimPicLoadError, Toast.LENGTH_LONG).show());
            return;
        }
        printBitmap(photo, width);
    }

    /** Ends the job: closes the connection and tells whether every write went through. */
    public boolean printSucc() {
        close();
        return succ;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }
}
