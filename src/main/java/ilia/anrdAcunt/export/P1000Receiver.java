/*
 * Listens for the terminal app's "com.pec.ThirdCompany" broadcasts and turns card sale results
 * into P1000CardResult callbacks. Any Error or Message extra is first shown as a toast. Only a
 * broadcast with no PrintStatus and a CompanyName equal to P1000PosMng.COMPANY_NAME counts as a
 * sale result. A response code of "00" together with an RRN calls transSuccess, and every other
 * case calls transCancelled. createRegister sets the callback and registers the receiver on the
 * activity; nothing in this class unregisters it.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import org.jalsadex.anrdlib.util.MessDlg;

public class P1000Receiver extends BroadcastReceiver {

    /**
     * Set only by createRegister. If a receiver is registered some other way, this is null, so a
     * sale result throws and ends up in the catch toast.
     */
    private P1000CardResult cardResult;

    /**
     * Exactly one of these two methods runs for each accepted sale result.
     */
    public interface P1000CardResult{
        void transSuccess(String RRN); //RRN
        void transCancelled();
    }

    private class Response {
        public static final String CompanyName = "CompanyName";
        public static final String ResponseCode = "ResponseCode";
        public static final String PrintStatus = "PrintStatus";

        public static final String GetInfo = "GetInfo";
        public static final String CheckPaper = "CheckPaper";
        public static final String Error = "Error";
        public static final String Message = "Message";
        public static final String Amount = "Amount";
        public static final String Balance = "Balance";
        public static final String RealBalance = "RealBalance";
        public static final String RRN = "RRN";
        public static final String CardNumber = "CardNumber";
        public static final String BarCodeStatus = "BarCodeStatus";
        public static final String TerminalNumber = "TerminalNumber";
        public static final String SerialNumber = "SerialNumber";
        public static final String DateTime = "DateTime";
        public static final String GetLastSaleFailedTrx = "getLastSaleFailedTrx";
        public static final String GetLastSaleSuccessfulTrx = "getLastSaleSuccessfulTrx";
        public static final String GetCardInfo = "CardInfo";
        public static final String MifareResult = "MifareResult";
        public static final String TransactionType = "TransactionType";
        public static final String TimeOut = "TimeOut";
        public static final String SwipeCard = "SwipeCard";
    }

    /**
     * Returns null after showing a dialog if registration throws, so callers must check for null
     * before keeping the instance.
     */
    public static P1000Receiver createRegister(P1000CardResult cardResult, Activity ctx) {
        try {
            P1000Receiver resp = new P1000Receiver();
            resp.cardResult = cardResult;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.pec.ThirdCompany");
            ctx.registerReceiver(resp, filter);
            return resp;
        }catch (Exception e){
            MessDlg.simpleMess(ctx, e.getMessage());
            return null;
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String companyName;
        String printStatus;
        try {
            // A print result carries PrintStatus; only a card transaction result of this company is handled below
            companyName = intent.getStringExtra(Response.CompanyName);
            printStatus = intent.getStringExtra(Response.PrintStatus);
            // For example, Error "E1" with Message "M1" gives the toast text "\nError: E1\nMess:
            // M1".
            String s = "";
            String error = intent.getStringExtra(Response.Error);
            String message = intent.getStringExtra(Response.Message);
            if (error!=null) {
                s = "\nError: " + error;
            }
            if (message!=null) {
                s += "\nMess: " + message;
            }
            if (!s.isEmpty()){
                Toast.makeText(ctx, s, Toast.LENGTH_LONG).show();
            }

            // Print results and broadcasts carrying another company's name stop here, after the
            // optional toast.
            if (printStatus==null &&
                    companyName!=null && companyName.equals(P1000PosMng.COMPANY_NAME)) {
                String responseCode = intent.getStringExtra(Response.ResponseCode);
                Toast.makeText(ctx, responseCode, Toast.LENGTH_LONG).show();
                // Mapping: a null code, "05" or any code other than "00" calls transCancelled, and
                // "00" without an RRN is also treated as cancelled.
                if (responseCode==null){
                    cardResult.transCancelled();
                } else if (responseCode.equals("05")){
                    cardResult.transCancelled();
                } else if (responseCode.equals("00")) {
                    String RRN = intent.getStringExtra(Response.RRN);
                    if (RRN!=null){
                        cardResult.transSuccess(RRN);
                    } else {
                        cardResult.transCancelled();
                    }
                } else {
                    cardResult.transCancelled();
                }
            }
        }catch (Exception e){
            Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
