/*
 * Talks to a Sadad payment app through intents. printBitmap sends the receipt as PNG bytes to that
 * app's print service. drawCard starts a transaction activity for result, using outputAddr as the
 * request code. The activity's onActivityResult must pass the returned Intent for that request
 * code to handleOnDrawCardResult, which does not check the code itself. That method returns the
 * RRN on success.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import ilia.anrdAcunt.ui.R;

import java.io.ByteArrayOutputStream;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class PAXSadadDeviceMng {
    public static void printBitmap(Activity ctx, Bitmap bmp, BitmapAfterPrint afterPrint) {
        // try-with-resources closes the byte stream even if compressing or starting the service
        // throws.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()){
            // The whole image travels inside the intent extra as PNG bytes at quality 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] byteArray = bos.toByteArray();

            Intent printIntent = new Intent("ir.sadadpsp.apos.services.PRINT");
            printIntent.putExtra("ir.sadadpsp.apos.services.print.DATA", byteArray);
            ctx.startService(printIntent);
            // The bitmap is recycled and afterPrint runs as soon as the request is sent, before
            // printing is known to be done.
            bmp.recycle();
            if (afterPrint!=null) {
                afterPrint.afterUrovoPrint();
            }
        } catch (Exception e){
            MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx));
        }
    }

    public static void drawCard(Activity ctx, String amountStr, int outputAddr) {
        try {
            Intent intent = new Intent("ir.sadadpsp.apos.TXN");
            intent.putExtra("type", 3);
            intent.putExtra("amount", amountStr); // String value
            intent.putExtra("res_num", 1L);
            // outputAddr serves as the request code, so the result arrives in this activity's
            // onActivityResult under that code.
            ctx.startActivityForResult(intent, outputAddr);
        } catch (Exception e) {
            MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx));
        }
    }

    public static String handleOnDrawCardResult(Activity ctx, Intent data) {
        String mess;
        String rrn = "";
        // A missing result intent shows a dialog and returns "".
        if(data == null) {
            MessDlg.simpleMess(ctx, "Error: Data is null");
            return rrn;
        }
        String paymentResult = data.getStringExtra("result");
        // Calling equals on the literal keeps a null result from throwing; a null result takes the
        // else branch and shows the text "null".
        if("succeed".equals(paymentResult)) {
            // If the rrn extra is absent this returns null, so callers can get null, "" or an RRN.
            rrn = data.getStringExtra("rrn");
        } else {
            mess = data.getStringExtra("message");
            MessDlg.simpleMess(ctx, ctx.getString(R.string.szErrorInPayment) + "\n" + paymentResult + "\n" + mess);
        }
        return rrn;
    }
}
