package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ilia.anrdAcunt.ui.R;

import org.json.JSONObject;
import org.jalsadex.anrdlib.util.MessDlg;

/**
 * Manages card payments through the {@code ir.co.pna.pos} application on UROVO devices.
 */
public class UrovoCardMng {

    public static boolean exceptionOnTOTAN = false;

    /**
     * Launches the payment activity of the {@code ir.co.pna.pos} package via intent.
     *
     * @param pay    Payment amount (integer string).
     * @param parent Activity that receives the result via {@code onActivityResult}.
     * @param reqId  Request code of the launched activity.
     * @param ref    Earlier exception whose message is included if launching fails.
     * @throws Exception if launching the payment activity fails.
     */
    public static void launchNovinDrawCard(String pay, Activity parent, int reqId, Exception ref)
        throws Exception {

        try {
            Intent iFNV = new Intent("ir.co.pna.pos.view.cart.IAPCActivity");
            // This limits the action to the ir.co.pna.pos package, so no other app can answer it.
            iFNV.setPackage("ir.co.pna.pos");
            Bundle b = new Bundle();
            JSONObject headerParam = new JSONObject();
            headerParam.put("AndroidPosMessageHeader", "@@PNA@@");
            headerParam.put("ECRType", "1");
            headerParam.put("Amount", pay);
            headerParam.put("TransactionType", "00");
            headerParam.put("ReceiptType", "2");
            // The whole request travels as one JSON string under the "Data" key, and Amount is
            // sent exactly as given.
            b.putString("Data", headerParam.toString());
            iFNV.putExtras(b);
            parent.startActivityForResult(iFNV, reqId);
        } catch (Exception e) {
            // ref must be non-null. The message combines both errors, e.g. "1:<ref
            // message>\n2:<launch error>".
            throw new Exception("1:" + ref.getMessage() + "\n2:" + e.getMessage());
        }
    }

    /**
     * Parses the payment result delivered to onActivityResult.
     *
     * <p>Status "OK" means the transaction succeeded and STAN is returned;
     * {@code ResponseCode="202"} returns "-1"; any other response shows the description.</p>
     *
     * @param intent  Result intent returned by the payment app.
     * @param mContx  Context of the calling Activity.
     * @return STAN on success; {@code "-1"} for response code 202;
     *         empty string on error.
     * @throws Exception if JSON parsing fails.
     */
    public static String handleNovinOnActResult(Intent intent, Context mContx) throws Exception {
        // If a key read below is missing from Result, getString throws JSONException to the caller
        // and no dialog is shown.
        Bundle b = intent.getExtras();
        JSONObject result = new JSONObject(b.getString("Result"));
        String status = result.getString("Status");

        // Status is compared case-insensitively, while ResponseCode below must match exactly.
        if (status.equalsIgnoreCase("OK")) {
            return result.getString("STAN");
        } else {
            String responseCode = result.getString("ResponseCode");
            // This is returned as "-1" without a dialog so the caller can handle this code
            // separately from other failures.
            if (responseCode.equals("202")) {
                return "-1";
            } else {
                String desc = result.getString("Description");
                MessDlg.simpleMess(mContx, mContx.getString(R.string.error) + ": " + desc);
                return "";
            }
        }
    }
}
