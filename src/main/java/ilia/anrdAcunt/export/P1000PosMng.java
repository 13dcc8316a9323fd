/*
 * Drives a P1000 card terminal's companion app through intents. printBitmap writes the receipt
 * image to external storage, then starts that app's print service, passing the company name, the
 * print type and the number of images. drawCard starts a card sale in the terminal app by intent
 * action, passing the amount. The sale result is not returned here: P1000Receiver receives it and
 * accepts only broadcasts whose CompanyName equals COMPANY_NAME, so both classes rely on this one
 * value.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class P1000PosMng {
    /**
     * Sent as the CompanyName extra with every request and compared by P1000Receiver against
     * incoming broadcasts, so changing it changes which results are accepted.
     */
    public static String COMPANY_NAME = "Jalsadex";

    /**
     * String keys and values for the terminal app's intent extras; Action is the intent action
     * that drawCard uses to open the sale screen.
     */
    private class TAGS {
        public static final String CompanyName = "CompanyName";
        public static final String paymentType = "paymentType";
        public static final String AdditionalData = "AdditionalData";
        public static final String respCode = "respCode";

        public static final String barCode = "barCode";
        public static final String getCardInfo = "getCardInfo";
        public static final String getInfo = "getInfo";
        public static final String mifare = "mifare";
        public static final String checkPaper = "checkPaper";
        public static final String Action = "com.pec.sytadex.cpsdk";
        public static final String BillName = "BillName";
        public static final String AM = "AM";// Amount
        public static final String SC = "SC";
        public static final String BI = "BI";
        public static final String PI = "PI";
        public static final String RRN = "RRN";
        public static final String BitMap = "BitMap";
        public static final String NumOfBitMap = "NumOfBitMap";
        public static final String ID= "ID";
        public static final String GovID= "GovID";
    }

    /**
     * printType is the extra key, and receiptBitMap is the value that asks the service to print
     * saved images.
     */
    private class PrintType {
        public static final String printType = "printType";
        public static final String receiptBitMap = "receiptBitMap";
        public static final String checkPaper = "checkPaper";
    }

    /**
     * transactionType is the request key, and the other strings are its possible values or further
     * request keys.
     */
    private class TransactionType {
        public static final String transactionType = "transactionType"; //Used for request
        public static final String Sale = "Sale";
        public static final String Balance = "Balance";
        public static final String BillPayment = "BillPayment";
        public static final String AutoAdvRvs = "AutoAdvRvs";
        public static final String Reverse = "Reverse";
        public static final String Advice = "Advice";
        public static final String MIFARE = "MIFARE";
        public static final String mifareCard = "mifareCard";
        public static final String mifareCardKeyA = "mifareCardKeyA";
        public static final String mifareCardKeyB = "mifareCardKeyB";
        public static final String mifareOperation = "mifareOperation";
        public static final String mifareWrite = "mifareWrite";
        public static final String blockNumber = "blockNumber";

        public static final String barCode = "barCode";
        public static final String NeedPrint = "NeedPrint";
        public static final String NeedCustomerPrint = "NeedCustomerPrint";
    }

    /**
     * The intent carries only the image count and no image data, so the bitmap is written to disk
     * by saveFile before the service is started. The bitmap is recycled once the request is sent,
     * so callers must not draw it afterwards. afterPrint runs as soon as the service is started,
     * not when printing ends.
     */
    public static void printBitmap(Activity ctx, Bitmap bmp, BitmapAfterPrint afterPrint) {
        try {
            List<Bitmap> lst = new ArrayList<>();
            lst.add(bmp);
            saveFile(lst);

            Intent intent = new Intent();
            // Set the component to be sent
            intent.setComponent(new ComponentName("com.pec.sytadex", "com.pec.sytadex.cpsdk.PecService"));
            intent.putExtra(TAGS.CompanyName, COMPANY_NAME);
            intent.putExtra(PrintType.printType, PrintType.receiptBitMap);
            // Number of pictures to print
            intent.putExtra(TAGS.NumOfBitMap, lst.size());
            Toast.makeText(ctx, "start service/activity", Toast.LENGTH_LONG).show();
            // startForegroundService needs API level 26 or higher.
            ctx.startForegroundService(intent);

            bmp.recycle();
            if (afterPrint!=null) {
                afterPrint.afterUrovoPrint();
            }
        } catch (Exception e){
            MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx));
        }
    }

    /**
     * The activity is started with startActivity, not startActivityForResult, so onActivityResult
     * never receives the outcome.
     */
    public static void drawCard(Activity ctx, String amountStr, int outputAddr) {
        try {
            Intent intent = new Intent(TAGS.Action);
            intent.putExtra(TransactionType.transactionType, TransactionType.Sale);
            intent.putExtra(TransactionType.NeedPrint, "1");
            intent.putExtra(TAGS.CompanyName, COMPANY_NAME);
            // The amount goes as the caller's string, with no parsing or formatting.
            intent.putExtra(TAGS.AM, amountStr);
            intent.putExtra(TAGS.paymentType, "CARD");
            ctx.startActivity(intent);
        } catch (Exception e) {
            MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx));
        }
    }

    /**
     * save picture to sdcard
     * @param lstBitmap list of bitmap
     */
    private static void saveFile(List<Bitmap> lstBitmap) throws IOException {
        // An empty list writes nothing.
        if (lstBitmap.size() == 0) {
            return;
        }

        // Files go to the root of external storage, and the directory is created if it is missing.
        String cacheDir = Environment.getExternalStorageDirectory().getPath();
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int index = 0;
        for (Bitmap bt : lstBitmap) {
            // The index restarts at 0 on each call, so the single bitmap from printBitmap is
            // always written as pic0.bmp.
            String filePath = cacheDir + "/pic" + (index++) + ".bmp";
            File file = new File(filePath);
            // An existing file is never overwritten; if pic0.bmp already exists, the old image
            // stays on disk.
            if (!file.exists()) {
                boolean bFile = false;
                bFile = file.createNewFile();
                if (bFile) {
                    FileOutputStream out = new FileOutputStream(filePath);
                    // The data is PNG-compressed even though the file is named .bmp; Android
                    // ignores the quality value 90 for PNG.
                    bt.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                }
            }
        }
    }
}
