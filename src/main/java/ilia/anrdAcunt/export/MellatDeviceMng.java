/*
 * Hands printing and card purchases to an external payment app through intents and reads the
 * purchase result. Bitmaps are sent as Base64 PNG text. Purchases send a hand-built JSON string
 * and expect a JSON reply. Errors are shown in a dialog rather than thrown.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import ilia.anrdAcunt.ui.R;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class MellatDeviceMng {

    /**
     * Request code under which the print request's result comes back.
     */
    public static int MELLAT_PRINT_REQUEST = 16327;
    
    public static boolean finishInvoice = false;
    
    /*
     * Sends the bitmap as a Base64 PNG in the "PrintBase64" extra.
    */
    public static void printBitmap(Activity act, Bitmap prnBmp) {
    	try {
	        Intent prnIntent = new Intent("com.bpmellat.merchant.print");
	        String strBase64 = bitmapToBase64(prnBmp);
	        prnIntent.putExtra("PrintBase64", strBase64);
	        act.startActivityForResult(prnIntent, MELLAT_PRINT_REQUEST);
                // The bitmap is already encoded, so it is recycled here; the caller must not use
                // prnBmp after a successful call.
                prnBmp.recycle();
    	} catch (Exception e) {
			MessDlg.simpleMess(act, StrPross.readableErr(e, act));
    	}
    }
        
    private static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT breaks the
        // output into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;
    }

	public static void drawCard(Activity act, String price, int requestCode) {
		try {
			// quote turns 15000 into "15000" with the quotes included, so totalAmount is sent as a
			// JSON string.
			String amountInput = JSONObject.quote(price);
			// The session id is "jalsadex" plus a random number from 0 to 99999, for example
			// jalsadex4821. Uniqueness is not checked.
			String mySessionId = "\"jalsadex" + ((int)(Math.random()*100000)) + "\"";
			String paramStringInput = "{" +
                    "\"applicationId\":1000," +
                    "\"versionName\":\"1.0.0\"," +
					"\"sessionId\":" + mySessionId + "," +
					"\"transactionType\":\"PURCHASE\"," +
					"\"totalAmount\":" + amountInput + 
					"}";
			System.out.println("***input: " + paramStringInput);
			
		    Intent intent = new Intent("com.bpmellat.merchant");
		    intent.putExtra("PaymentData", paramStringInput);
	        act.startActivityForResult(intent, requestCode);

		} catch (Exception e) {
			MessDlg.simpleMess(act, StrPross.readableErr(e, act));
		}
	}
    
	/*
		Reads the "PaymentResult" JSON and returns its referenceID on success.
    */
	public static String handleOnDrawCardResult(Activity act, Intent data) {
		try {
	        // Every failure, whether no data, no result, a nonzero resultCode or a missing
	        // referenceID, ends in the catch, which shows a dialog and returns "".
	        if (data == null) {throw new Exception("Data is null");}
	        String res = data.getStringExtra("PaymentResult");
	        if (res == null) {throw new Exception("Response is null");}
	        JSONObject jres = new JSONObject(res);
	        int rescode = jres.getInt("resultCode");
	        if (rescode != 0) {
	        	String err = jres.has("resultDescription") ? jres.getString("resultDescription") : "";
	        	// For resultCode 5 the message ends with "resultCode:5" and then the description,
	        	// or an empty line if there is none.
	        	throw new ExceptionAnrdAcunt(act.getString(R.string.szErrorInPayment) 
	        		+ "\nresultCode:" + rescode + "\n" + err);
	        }
			
	        return jres.getString("referenceID");
        } catch (Exception e) {
			MessDlg.simpleMess(act, StrPross.readableErr(e, act));
        	return "";
        }
	}
	    
}
