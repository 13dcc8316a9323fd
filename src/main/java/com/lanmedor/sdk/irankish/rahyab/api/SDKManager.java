/*
 * Starts the terminal's main payment app for purchases, bill payments, charges, balance and
 * merchant inquiries and multiplexing, and turns the broadcasts it sends back into callbacks. Each
 * public method stores its caller's callback in a static field of CallbackReceiver and clears some
 * of the other fields. It then starts an explicit activity with a txnType extra and this SDK's
 * package name. If the activity cannot be started, it reports failure to the callback at once.
 * Later, results arrive as broadcasts whose action is the SDK package name plus an event suffix.
 * CallbackReceiver reads their extras and hands them to whichever stored callback is non-null, so
 * a request method must run before its broadcast arrives.
 */
package com.lanmedor.sdk.irankish.rahyab.api;

import app.device.peripheral.AppUtils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

/**
 * All members are static and the class holds no instance state; pending callbacks live only in
 * CallbackReceiver's static fields, shared by every caller in the process.
 */
public class SDKManager
{
    // لیست خطاهای سمت SDK:
    // 404: دسترسی به اپ اصلی پایانه میسر نیست
    // 504: شناسه قبض و شناسه پرداخت معتبر نیست

    // Checks the check digits of the bill id, the payment id and of both together
    private static boolean isValidPair(String billId, String paymentId) {
        // The && chain stops at the first failing check, so the payment-id check runs only after
        // the bill id passes, and the combined check runs only when both pass.
        return AppUtils.verifyCheckDigit(billId) &&
                AppUtils.verifyCheckDigitTwo(paymentId) &&
                AppUtils.verifyCheckDigitConcat(billId, paymentId);
    }

    /**
     * Sent to the main app as externalAppPackageName, and also used as the prefix of every action
     * CallbackReceiver matches, for example sdkPackageName + ".onPaymentSucceed"; the main app and
     * the receiver must agree on this value.
     */
    private static String sdkPackageName = "com.lanmedor.sdk.rahpos.rahyab";

    /**
     * Charge
     *
     */
    public static void charge(Context externalAppContext, PaymentCallback paymentCallback) {
        // The callback is stored before the activity starts because the result comes back later as
        // a broadcast, and the receiver checks paymentCallback first, ahead of the balance, bill
        // and merchant-info callbacks.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.billCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        // An explicit component targets one activity of the main app; if that app is not
        // installed, startActivity throws (ActivityNotFoundException), which the catch below turns
        // into error 404.
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        intent.putExtra("txnType", 4); //Charge Transaction
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported synchronously on the caller's thread with empty purchase id,
            // masked PAN and PAN hash, since nothing has been sent yet; paymentCallback stays
            // stored.
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", "", "", "");
        }
    }

    /**
     * Multiplexing
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param AdMessage                 A Promotional Message
     * @param DisplayMessage            Message to display
     * @param multiplexingCallback      Multiplexing callback handler class.
     */
    public static void getMultiplexing(Context externalAppContext, String AdMessage, String DisplayMessage, MultiPlexingCallback multiplexingCallback) {
        // The receiver handles multiplexingCallback outside its other dispatch chain and sets it
        // to null after the first broadcast it sees, so each call serves one result.
        CallbackReceiver.multiplexingCallback = multiplexingCallback;
        CallbackReceiver.billCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        intent.putExtra("adMessage", AdMessage);
        intent.putExtra("displayMessage", DisplayMessage);
        intent.putExtra("txnType", 5); //Multiplexing Transaction
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other callbacks, the multiplexing callback takes its error code as a
            // String, so 404 is passed as "404".
            multiplexingCallback.onInitializationFailed("404", "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * Pay Bill
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param billId                    The bill id
     * @param purchaseId                The payment id of the bill
     * @param merchantIndexOrIp         Merchant index
     * @param AdMessage                 A Promotional Message
     * @param DisplayMessage            Message to display
     * @param billCallback              PayBill callback handler class.
     */
    public static void payBill(Context externalAppContext, String billId, String purchaseId, String merchantIndexOrIp, String AdMessage, String DisplayMessage, BillCallback billCallback) {
        // The bill callback is stored before validation, so it stays registered even when the ids
        // are rejected below with 504.
        CallbackReceiver.billCallback = billCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;

        // Strips leading zeros but keeps one digit when the id is all zeros: "000123456" becomes
        // "123456", "000" becomes "0". The length checks below apply to this trimmed value, and it
        // is the value sent and reported.
        purchaseId = purchaseId.replaceFirst("^0+(?!$)", "");
        // TextUtils.isEmpty is true for null or "". A payment id of at least six digits keeps the
        // amount below non-empty after five digits are cut. Any failing condition, including a bad
        // check digit, leads to the 504 branch.
        if(!TextUtils.isEmpty(billId) && billId.length() >= 6 &&
                !TextUtils.isEmpty(purchaseId) && purchaseId.length() >= 6 && isValidPair(billId, purchaseId)) {
            // The amount is the payment id without its last five digits, in thousands
            String amount = purchaseId.substring(0, purchaseId.length() - 5);
            // Example: trimmed payment id "1234567890" keeps "12345" and becomes "12345000"; the
            // shortest accepted id, "123456", gives "1" and then "1000".
            amount = amount + "000";

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
            // The derived amount and the trimmed payment id go to the same extras that purchase
            // fills, so the main app reads bill and basic transactions the same way, told apart by
            // txnType 3 and the extra billId.
            intent.putExtra("externalPurchaseAmount", amount);
            intent.putExtra("externalInvoiceReserveNumber", purchaseId);
            intent.putExtra("merchantIndex", merchantIndexOrIp);
            intent.putExtra("adMessage", AdMessage);
            intent.putExtra("displayMessage", DisplayMessage);
            intent.putExtra("billId", billId);
            intent.putExtra("txnType", 3); //Bill Transaction
            intent.putExtra("externalAppPackageName", sdkPackageName);
            try {
                externalAppContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Both failure paths pass back the bill id and the trimmed payment id, so the
                // caller sees the value that was checked rather than the one it passed in.
                billCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", billId, purchaseId, "", "");
            }
        } else {
            // Reached without starting any activity, so the callback fires synchronously before
            // payBill returns.
            billCallback.onPaymentInitializationFailed(504, "شناسه قبض و شناسه پرداخت معتبر نیست.", billId, purchaseId, "", "");
        }
    }

    /**
     * Purchase
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param purchaseId             The purchase ID to identify a payment
     * @param amount                 Amount of payment
     * @param merchantIndexOrIp      Merchant index
     * @param AdMessage              A Promotional Message
     * @param DisplayMessage         Message to display
     * @param paymentCallback        payment callback handler class.
     */
    public static void purchase(Context externalAppContext, String purchaseId, String amount, String merchantIndexOrIp, String AdMessage, String DisplayMessage, PaymentCallback paymentCallback) {
        // No check is made on amount or purchaseId here; both strings go to the main app exactly
        // as given.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.billCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", amount);
        intent.putExtra("externalInvoiceReserveNumber", purchaseId);
        intent.putExtra("merchantIndex", merchantIndexOrIp);
        intent.putExtra("adMessage", AdMessage);
        intent.putExtra("displayMessage", DisplayMessage);
        intent.putExtra("txnType", 1); //Basic Transaction
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", purchaseId, "", "");
        }
    }

    /**
     * Purchase
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param purchaseId             The purchase ID to identify a payment
     * @param amount                 Amount of payment
     * @param multiplexingData       Multiplexing data of the payment
     * @param merchantIndexOrIp      Merchant index
     * @param AdMessage              A Promotional Message
     * @param DisplayMessage         Message to display
     * @param paymentCallback        payment callback handler class.
     */
    public static void purchase(Context externalAppContext, String purchaseId, String amount, String multiplexingData, String merchantIndexOrIp, String AdMessage, String DisplayMessage, PaymentCallback paymentCallback) {
        // Same as the overload above, plus the multiplexingData extra; both overloads send txnType
        // 1, so the main app must tell them apart by whether that extra is present.
        CallbackReceiver.paymentCallback = paymentCallback;
        CallbackReceiver.billCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", amount);
        intent.putExtra("externalInvoiceReserveNumber", purchaseId);
        intent.putExtra("merchantIndex", merchantIndexOrIp);
        intent.putExtra("adMessage", AdMessage);
        intent.putExtra("displayMessage", DisplayMessage);
        // putExtra with a null String still adds the key, so a null multiplexingData is sent as a
        // present but null extra.
        intent.putExtra("multiplexingData", multiplexingData);
        intent.putExtra("txnType", 1); //Basic Transaction
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            paymentCallback.onPaymentInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.", purchaseId, "", "");
        }
    }

    /**
     * BalanceInquiry
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param accountType             Sent as the invoice reserve number
     * @param AdMessage               A Promotional Message
     * @param DisplayMessage          Message to display
     * @param balanceInquiryCallback  balance inquiry callback handler class.
     */
    public static void balanceInquiry(Context externalAppContext, String accountType, String AdMessage, String DisplayMessage, BalanceInquiryCallback balanceInquiryCallback) {
        // balanceInquiryCallback is checked after paymentCallback in the receiver, which is why
        // paymentCallback is cleared here; otherwise a leftover payment callback would take this
        // result.
        CallbackReceiver.balanceInquiryCallback = balanceInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.billCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        // A fixed marker string takes the place of an amount, since a balance inquiry has none.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        // accountType goes out as the reserve number; the receiver reads the reserveNumber extra
        // into purchaseId and passes that to the balance callbacks.
        intent.putExtra("externalInvoiceReserveNumber", accountType);
        intent.putExtra("adMessage", AdMessage);
        intent.putExtra("displayMessage", DisplayMessage);
        intent.putExtra("txnType", 2); //Balance Inquiry Transaction
        intent.putExtra("externalAppPackageName", sdkPackageName);
        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // This direct failure passes accountType and the message, while the broadcast path
            // passes the returned reserve number and masked PAN in the same two positions.
            balanceInquiryCallback.onBalanceInquiryInitializationFailed(accountType, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * MerchantInfoInquiry
     *
     * @param externalAppContext      The Context of Launching ExternalApp
     * @param merchantInfoInquiryCallback  Merchant Inquiry callback handler class.
     */
    public static void merchantInfoInquiry(Context externalAppContext, MerchantInfoInquiryCallback merchantInfoInquiryCallback) {
        // The merchant-info callback comes last in the receiver's dispatch order, so the three
        // fields above it are cleared; if any were left set, a merchant-info broadcast would go to
        // that branch and match none of its actions.
        CallbackReceiver.merchantInfoInquiryCallback = merchantInfoInquiryCallback;
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.billCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.rahpos.irankish", "com.lanmedor.rahpos.irankish.activities.CardPaymentActivity"));
        // A fixed marker replaces the amount, as in balanceInquiry.
        intent.putExtra("externalPurchaseAmount", "cpsdk_merchant_info");
        intent.putExtra("externalAppPackageName", sdkPackageName);
        intent.putExtra("txnType", 6); //Merchant Info Inquiry Transaction

        try {
            externalAppContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    /**
     * The system creates receiver instances itself, so callbacks are passed through static fields
     * that the SDKManager methods fill before the main app broadcasts its result.
     */
    public static class CallbackReceiver extends BroadcastReceiver {
        /**
         * Set and cleared only by the SDKManager request methods in this file, apart from
         * multiplexingCallback, which onReceive also clears.
         */
        protected static PaymentCallback paymentCallback;
        protected static MultiPlexingCallback multiplexingCallback;
        protected static BillCallback billCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static MerchantInfoInquiryCallback merchantInfoInquiryCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            String terminalNo = "";
            String merchantId = "";
            String posSerial = "";
            String referenceNo = "";
            String traceNo = "";
            String rrn = "";
            int statusCode = 0;
            int errorCode = 0;
            String maskedPan = "";
            String purchaseId = "";
            String billId = "";
            String resultDesc = "";
            String transactionDate = "";
            String transactionTime = "";
            String amount = "";
            String errorReason = "";
            String panHash = "";

            String multiplexingData = "";
            String multiplexingType = "";

            String merchantNameFa = "";
            String appVersion = "";

            // Stays 0 when the extra is absent. Bundle.getInt returns the default -1 when the key
            // holds a non-int value, so a txnType sent as the string "5" does not select the
            // multiplexing branch.
            int txnType = 0;
            if (intent.hasExtra("txnType")) {
                txnType = intent.getExtras().getInt("txnType", -1);
            }

            // Multiplexing results read only their two extras and skip the payment, balance, bill
            // and merchant dispatch; every other txnType, including 0 and -1, takes the else
            // branch.
            if (txnType == 5) {
                if (intent.hasExtra("multiplexingType")) {
                    multiplexingType = intent.getExtras().getString("multiplexingType", "");
                }
                if (intent.hasExtra("multiplexingData")) {
                    multiplexingData = intent.getExtras().getString("multiplexingData", "");
                }
            } else {
                // Each hasExtra check confirms the extras bundle exists before getExtras() is
                // used, so a broadcast with no extras skips all reads.
                if (intent.hasExtra("terminalNo")) {
                    terminalNo = intent.getExtras().getString("terminalNo", "");
                }
                if (intent.hasExtra("merchantId")) {
                    merchantId = intent.getExtras().getString("merchantId", "");
                }
                if (intent.hasExtra("posSerial")) {
                    posSerial = intent.getExtras().getString("posSerial", "");
                }
                // The broadcast names its fields differently from the variables: "ref" fills
                // referenceNo, "reserveNumber" fills purchaseId, and "status_desc" fills
                // resultDesc.
                if (intent.hasExtra("ref")) {
                    referenceNo = intent.getExtras().getString("ref", "");
                }
                if (intent.hasExtra("maskedPan")) {
                    maskedPan = intent.getExtras().getString("maskedPan", "");
                }
                if (intent.hasExtra("txnDate")) {
                    transactionDate = intent.getExtras().getString("txnDate", "");
                }
                if (intent.hasExtra("txnTime")) {
                    transactionTime = intent.getExtras().getString("txnTime", "");
                }
                // This carries back the value sent as externalInvoiceReserveNumber: the purchase
                // id, the trimmed bill payment id, or the balance inquiry's accountType.
                if (intent.hasExtra("reserveNumber")) {
                    purchaseId = intent.getExtras().getString("reserveNumber", "");
                }
                if (intent.hasExtra("traceNumber")) {
                    traceNo = intent.getExtras().getString("traceNumber", "");
                }
                if (intent.hasExtra("rrn")) {
                    rrn = intent.getExtras().getString("rrn", "");
                }
                if (intent.hasExtra("amount")) {
                    amount = intent.getExtras().getString("amount", "");
                }
                if (intent.hasExtra("errorCode")) {
                    errorCode = intent.getExtras().getInt("errorCode", 0);
                }
                if (intent.hasExtra("errorDescription")) {
                    errorReason = intent.getExtras().getString("errorDescription", "");
                }
                if (intent.hasExtra("panHash")) {
                    panHash = intent.getExtras().getString("panHash", "");
                }
                if (intent.hasExtra("status_desc")) {
                    resultDesc = intent.getExtras().getString("status_desc", "");
                }
                // statusCode and resultDesc feed only the initialization-failed callbacks, while
                // errorCode and errorReason feed the failed callbacks.
                if (intent.hasExtra("status")) {
                    statusCode = intent.getExtras().getInt("status", 0);
                }
                if (intent.hasExtra("billId")) {
                    billId = intent.getExtras().getString("billId", "");
                }
                if (intent.hasExtra("merchantNameFa")) {
                    merchantNameFa = intent.getExtras().getString("merchantNameFa", "");
                }
                if (intent.hasExtra("appVersion")) {
                    appVersion = intent.getExtras().getString("appVersion", "");
                }

                // Dispatch goes to the first non-null field in this order: payment, balance
                // inquiry, bill, merchant info; only one branch runs per broadcast. Fields are not
                // cleared after delivery, so later broadcasts reach the same callback until
                // another request replaces it. An action matching none of the branch's names is
                // ignored.
                if (paymentCallback != null) {
                    // Objects.equals also handles a null action: it simply matches nothing.
                    if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                        paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, purchaseId, traceNo, rrn, referenceNo,
                                amount, transactionDate, transactionTime, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                        paymentCallback.onPaymentInitializationFailed(statusCode, resultDesc, purchaseId, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                        paymentCallback.onPaymentFailed(errorCode, errorReason, terminalNo, merchantId, posSerial, purchaseId, traceNo, rrn,
                                referenceNo, amount, transactionDate, transactionTime, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                        paymentCallback.onPaymentCancelled(purchaseId, maskedPan, panHash);
                    }
                } else if (balanceInquiryCallback != null) {
                    // Balance results use the same four payment action names; the balance
                    // callbacks get no amount and no PAN hash.
                    if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                        balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, purchaseId, traceNo, rrn, referenceNo, transactionDate,
                                transactionTime, maskedPan);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                        balanceInquiryCallback.onBalanceInquiryInitializationFailed(purchaseId, maskedPan);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                        balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorReason, terminalNo, merchantId, posSerial, purchaseId, traceNo, rrn, referenceNo,
                                transactionDate, transactionTime, maskedPan);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                        balanceInquiryCallback.onBalanceInquiryCancelled(purchaseId, maskedPan);
                    }
                } else if (billCallback != null) {
                    if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentSucceed")) {
                        billCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, billId, purchaseId, traceNo, rrn, referenceNo,
                                amount, transactionDate, transactionTime, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentInitializationFailed")) {
                        // Bill callbacks get the billId returned in the broadcast, not the one
                        // passed to payBill.
                        billCallback.onPaymentInitializationFailed(statusCode, resultDesc, billId, purchaseId, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentFailed")) {
                        billCallback.onPaymentFailed(errorCode, errorReason, terminalNo, merchantId, posSerial, billId, purchaseId, traceNo, rrn,
                                referenceNo, amount, transactionDate, transactionTime, maskedPan, panHash);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onPaymentCancelled")) {
                        billCallback.onPaymentCancelled(billId, purchaseId, maskedPan, panHash);
                    }
                } else if (merchantInfoInquiryCallback != null) {
                    // Merchant-info results use their own action names, and even initialization
                    // failure reports errorCode and errorReason, not the status fields.
                    if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquirySucceed")) {
                        merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(merchantNameFa, terminalNo, merchantId, posSerial, appVersion);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquiryInitializationFailed")) {
                        merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorReason);
                    } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onMerchantInfoInquiryFailed")) {
                        merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(errorCode, errorReason);
                    }
                }
            }

            // Checked for every broadcast, after and apart from the branch above, so one broadcast
            // can reach both a payment-type callback and the multiplexing callback.
            if (multiplexingCallback != null) {
                if (Objects.equals(intent.getAction(), sdkPackageName + ".onMultiplexingSucceed")) {
                    multiplexingCallback.onMultiplexingSucceed(multiplexingData, multiplexingType);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onInitializationFailed")) {
                    // The int code is turned into text for the String-based multiplexing callback,
                    // for example 12 becomes "12".
                    multiplexingCallback.onInitializationFailed(String.valueOf(errorCode), errorReason);
                } else if (Objects.equals(intent.getAction(), sdkPackageName + ".onMultiplexingFailed")) {
                    multiplexingCallback.onMultiplexingFailed(String.valueOf(errorCode), errorReason);
                }
                // Cleared after any broadcast, even one whose action matched none of the three
                // names, so the multiplexing callback can fire once at most per getMultiplexing
                // call.
                multiplexingCallback = null;
            }
        }
    }
}
