/*
 * Maps the HostApp reported by the hybrid SDK to the matching provider payment SDK: its manager
 * class, its PaymentCallback class, and a PaymentCallback object that forwards each result to an
 * SZIPayment. The three public methods test the same seven HostApp constants in the same order.
 * Each falls back to the fanava classes for any other value, null included, since comparing with
 * == never throws. The private builders adapt each provider's callback signatures to SZIPayment's
 * four fixed methods, passing values by position and dropping or blank-filling those that don't
 * fit.
 */
package ilia.anrdAcunt.export.pos_print;

import com.lanmedor.sdk.hybrid.api.HostApp;

public  class SZPaymentFactory
{
    /**
     * Returns a raw Class because each provider's SDKManager lives in its own package, so the
     * caller has to cast it or use it reflectively. Keep these branches in step with the other two
     * methods, or a caller could pair one provider's manager with another provider's callback.
     */
    public static Class getPurchaseSDKClass(HostApp mod) {
        if (mod == HostApp.PEC_MEHRANA)
            return com.lanmedor.sdk.mehrana.rahyab.api.SDKManager.class;
        else if (mod == HostApp.PEC)
            return com.lanmedor.sdk.parsian.rahyab.api.SDKManager.class;
        else if (mod == HostApp.FANAVA)
            return com.lanmedor.sdk.fanava.rahyab.api.SDKManager.class;
        else if (mod == HostApp.IKC)
            return com.lanmedor.sdk.irankish.rahyab.api.SDKManager.class;
        else if (mod == HostApp.NAVACO)
            return com.lanmedor.sdk.navaco.rahyab.api.SDKManager.class;
        else if (mod == HostApp.SEPEHR)
            return com.lanmedor.sdk.sepehr.rahyab.api.SDKManager.class;
        else if (mod == HostApp.SEP)
            return com.lanmedor.sdk.sep.rahyab.api.SDKManager.class;
        else
        return com.lanmedor.sdk.fanava.rahyab.api.SDKManager.class;
    }


    /**
     * Same mapping as getPurchaseSDKClass, but for the callback interface. For example,
     * HostApp.SEP gives the sep package's PaymentCallback, and an unlisted value gives the fanava
     * one.
     */
    public static Class getPurchaseCallBackClass(HostApp mod) {
        if (mod == HostApp.PEC_MEHRANA)
            return com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.PEC)
            return com.lanmedor.sdk.parsian.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.FANAVA)
            return com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.IKC)
            return com.lanmedor.sdk.irankish.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.NAVACO)
            return com.lanmedor.sdk.navaco.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.SEPEHR)
            return com.lanmedor.sdk.sepehr.rahyab.api.PaymentCallback.class;
        else if (mod == HostApp.SEP)
            return com.lanmedor.sdk.sep.rahyab.api.PaymentCallback.class;
        else
        return com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback.class;
    }
    /**
     * Builds a new adapter on every call, and each adapter holds handleCard, so that handler stays
     * reachable for as long as the provider SDK keeps the callback. The result is typed Object
     * because the seven callback types come from separate packages.
     */
    public static Object getPurchaseCallBackObj(HostApp mod, SZIPayment handleCard)
    {
        if (mod == HostApp.PEC_MEHRANA)
            return getMehranaPayCallBack(handleCard);
        else if (mod == HostApp.PEC)
            return getParsianPayCallBack(handleCard);
        else if (mod == HostApp.FANAVA)
            return getFanavaPayCallBack(handleCard);
        else if (mod == HostApp.IKC)
            return getIKCPayCallBack(handleCard);
        else if (mod == HostApp.NAVACO)
            return getNavaCoPayCallBack(handleCard);
        else if (mod == HostApp.SEPEHR)
            return getSepehrPayCallBack(handleCard);
        else if (mod == HostApp.SEP)
            return getSEPPayCallBack(handleCard);
        else
        return getFanavaPayCallBack(handleCard);
    }


    /**
     * This provider's four callback signatures match SZIPayment's exactly, so every argument
     * passes through unchanged and in order.
     */
    private static com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback getMehranaPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.mehrana.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber) {
                szip.onPaymentInitializationFailed(errorMessage, hostAppName, serialNumber);

            }

            @Override
            public void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount, String extraMessage, String extraData) {
                szip.onPaymentSucceed(referenceNumber, invoiceNumber, transactionMessage, cardNo, merchantID, transactionDate, transactionTime, terminalNumber, amount, extraMessage, extraData);

            }

            @Override
            public void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber, String invoiceNumber, String transactionMessage, String cardTyp, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount) {
                szip.onPaymentFailed(errorCode, hostAppName, serialNumber, referenceNumber, invoiceNumber, transactionMessage, cardTyp, cardNo, merchantID, transactionDate, transactionTime, terminalNumber, amount);
            }

            @Override
            public void onPaymentCancelled(String hostAppName, String serialNo) {
                szip.onPaymentCancelled(hostAppName, serialNo);
            }
        };
    }

    /**
     * Same shape as the mehrana adapter: all four methods forward their arguments one-to-one.
     */
    private static com.lanmedor.sdk.parsian.rahyab.api.PaymentCallback getParsianPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.parsian.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber) {
                szip.onPaymentInitializationFailed(errorMessage, hostAppName, serialNumber);

            }

            @Override
            public void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount, String extraMessage, String extraData) {
                szip.onPaymentSucceed(referenceNumber, invoiceNumber, transactionMessage, cardNo, merchantID, transactionDate, transactionTime, terminalNumber, amount, extraMessage, extraData);

            }

            @Override
            public void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber, String invoiceNumber, String transactionMessage, String cardTyp, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount) {
                szip.onPaymentFailed(errorCode, hostAppName, serialNumber, referenceNumber, invoiceNumber, transactionMessage, cardTyp, cardNo, merchantID, transactionDate, transactionTime, terminalNumber, amount);
            }

            @Override
            public void onPaymentCancelled(String hostAppName, String serialNo) {
                szip.onPaymentCancelled(hostAppName, serialNo);
            }
        };
    }

    /**
     * This provider's callbacks carry different parameter counts, so each method forwards a
     * leading run of its values by position into SZIPayment's slots and drops the rest.
     */
    private static com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback getFanavaPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(String applicationHostName, String terminallID, String topNum, String systemTraceAuditNo) {
                // The first three of four values go through in order; systemTraceAuditNo is
                // dropped. The default SZIPayment handler ignores all three, so only an override
                // sees them.
                szip.onPaymentInitializationFailed(applicationHostName, terminallID, topNum);
            }

            @Override
            public void onPaymentSucceed(String referenceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String topNumber, String bankCode, String transactionTime, String printDataString, String groupCode, String serialNumber, String extraData) {
                // The first eleven of twelve values are forwarded in arrival order, and extraData
                // is dropped.
                szip.onPaymentSucceed(referenceNumber, transactionMessage, cardNo, merchantID, transactionDate, topNumber, bankCode, transactionTime, printDataString, groupCode, serialNumber);
            }

            @Override
            public void onPaymentFailed(int errorCode, String hostAppName, String responseCode, String referenceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalID, String clientNumber, String serialNumber, String topNumber, String systemTraceAudit) {
                // The int errorCode and the next twelve strings are forwarded in arrival order,
                // and systemTraceAudit is dropped. The default handler therefore shows hostAppName
                // and errorCode.
                szip.onPaymentFailed(errorCode, hostAppName, responseCode, referenceNumber, transactionMessage, cardNo, merchantID, transactionDate, transactionTime, terminalID, clientNumber, serialNumber, topNumber);
            }

            @Override
            public void onPaymentCancelled(String responseCode, String state, String serialNo) {
                // Only responseCode and state are passed on, and serialNo is dropped. The default
                // handler ignores both.
                szip.onPaymentCancelled(responseCode, state);
            }

        };
    }

    /**
     * Adapts these callbacks, whose first values are a result or response code, by forwarding a
     * leading run of each method's values in order and dropping the trailing extra ones.
     */
    private static com.lanmedor.sdk.irankish.rahyab.api.PaymentCallback getIKCPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.irankish.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(int resultCode, String resultMessage, String hostAppName, String terminallD, String serialNumber) {
                // resultCode is dropped, and hostAppName, terminallD and resultMessage go through
                // in that order, so an override receives hostAppName as its first argument.
                szip.onPaymentInitializationFailed(hostAppName, terminallD, resultMessage);
            }

            @Override
            public void onPaymentSucceed(String responseCode, String referenceNumber, String maskedPan, String merchantId, String transactionDate, String transactionTime, String terminaliD, String tokenIdentity, String invoiceNumber,
                                         String transactionResultMessage, String cardExpireDate, String extraData) {
                // The first eleven of twelve values are forwarded in arrival order, starting with
                // responseCode, and extraData is dropped.
                szip.onPaymentSucceed(
                        responseCode,
                        referenceNumber,
                        maskedPan,
                        merchantId,
                        transactionDate,
                        transactionTime,
                        terminaliD,
                        tokenIdentity,
                        invoiceNumber,
                        transactionResultMessage,
                        cardExpireDate
                );
            }

            @Override
            public void onPaymentFailed(int applicationCode, String hostApp, String serialNumber, String responseCode, String referenceNo, String transactionMessage,
                                        String maskedPan, String merchantNumber, String transactionDate, String transactionTime, String terminalNumber, String invoiceNumber,
                                        String deviceAuthenticatesignature, String extraData) {
                // applicationCode becomes the error code, the following twelve strings go through
                // in order, and extraData is dropped. The default dialog therefore shows hostApp
                // and applicationCode.
                szip.onPaymentFailed(applicationCode, hostApp, serialNumber, responseCode, referenceNo, transactionMessage, maskedPan, merchantNumber, transactionDate, transactionTime, terminalNumber, invoiceNumber, deviceAuthenticatesignature);
            }

            @Override
            public void onPaymentCancelled(String responseCode, String hostAppName, String serialNo) {
                // responseCode and hostAppName are passed on, and serialNo is dropped.
                szip.onPaymentCancelled(responseCode, hostAppName);
            }
        };
    }

    /**
     * Each of these callbacks has one extra trailing value compared with SZIPayment, and the
     * adapter drops it.
     */
    private static com.lanmedor.sdk.sepehr.rahyab.api.PaymentCallback getSepehrPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.sepehr.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(String errorMessage, String hostAppName, String terminalID, String serialNumber) {
                // errorMessage, hostAppName and terminalID are forwarded, and serialNumber is
                // dropped.
                szip.onPaymentInitializationFailed(errorMessage, hostAppName, terminalID);

            }

            @Override
            public void onPaymentSucceed(String referenceNumber, String invoiceNumber, String transactionMessage, String cardNo, String merchantID, String transactionDate, String transactionTime, String serial, String amount, String terminalID, String appName, String extraData) {
                // The first eleven of twelve values go through in order, and extraData is dropped.
                szip.onPaymentSucceed(
                        referenceNumber,
                        invoiceNumber,
                        transactionMessage,
                        cardNo,
                        merchantID,
                        transactionDate,
                        transactionTime,
                        serial,
                        amount,
                        terminalID,
                        appName
                );

            }

            @Override
            public void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String referenceNumber, String invoiceNumber, String transactionMessage, String cardTyp, String cardNo, String merchantID, String transactionDate, String transactionTime, String terminalNumber, String amount, String extraData) {
                // errorCode and the next twelve strings go through unchanged, and extraData is
                // dropped.
                szip.onPaymentFailed(errorCode, hostAppName, serialNumber, referenceNumber, invoiceNumber, transactionMessage, cardTyp, cardNo, merchantID, transactionDate, transactionTime, terminalNumber, amount);
            }

            @Override
            public void onPaymentCancelled(String hostAppName, String serialNo, String hostAppVersion) {
                // hostAppVersion is dropped, and the other two values pass through.
                szip.onPaymentCancelled(hostAppName, serialNo);
            }

        };

    }

    /**
     * These callbacks carry few values, so the adapter fills the unused SZIPayment slots with
     * empty strings and places each value at a fixed position.
     */
    private static com.lanmedor.sdk.navaco.rahyab.api.PaymentCallback getNavaCoPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.navaco.rahyab.api.PaymentCallback() {


            @Override
            public void onPaymentInitializationFailed(String messageType, String responseCode, String description) {
                // messageType and responseCode fill the first two slots, description is dropped,
                // and the third slot is empty.
                szip.onPaymentInitializationFailed(messageType, responseCode, "");
            }

            @Override
            public void onPaymentSucceed(String responseCode, String description, String retrievalReferenceNumber,
                                         String originalTraceNo, String traceNo, String stan) {
                // Slots 1 to 3 are empty. Slot 4 gets responseCode, 5 retrievalReferenceNumber, 6
                // description, 8 originalTraceNo and 11 traceNo, and slots 7, 9 and 10 are empty.
                // stan is not passed.
                szip.onPaymentSucceed("", "", "", responseCode, retrievalReferenceNumber,
                        description,
                        "",
                        originalTraceNo,
                        "",
                        "",
                        traceNo);

            }

            @Override
            public void onPaymentFailed(String messageType, String responseCode, int hostCode, String description, String originalTraceNo,
                                        String traceNo, String retrievalReferenceNumber) {
                // hostCode becomes the error code and description fills the hostAppName slot, so
                // the default dialog shows description on its second line and hostCode after the
                // label. messageType, responseCode, originalTraceNo and traceNo land in slots 6,
                // 7, 10 and 13. retrievalReferenceNumber is not passed.
                szip.onPaymentFailed(hostCode, description, "", "", "",
                        messageType,
                        responseCode,
                        "",
                        "",
                        originalTraceNo,
                        "",
                        "",
                        traceNo);

            }

            @Override
            public void onPaymentCancelled(String messageType, String responseCode, String description) {
                // messageType and responseCode are passed on, and description is dropped.
                szip.onPaymentCancelled(messageType, responseCode);

            }

        };
    }

    /**
     * The parameter counts here match SZIPayment's in every method, so all four forward their
     * arguments one-to-one by position, with no value dropped and no blank filled in.
     */
    private static com.lanmedor.sdk.sep.rahyab.api.PaymentCallback getSEPPayCallBack(SZIPayment szip) {
        return new com.lanmedor.sdk.sep.rahyab.api.PaymentCallback() {
            @Override
            public void onPaymentInitializationFailed(String errorMessage, String hostAppName, String serialNumber) {
                szip.onPaymentInitializationFailed(errorMessage, hostAppName, serialNumber);
            }

            @Override
            public void onPaymentSucceed(String responseCodeMessage, String paymentSystemName, String applicationInfo, String printInfo, String cardNo, String svrResCode, String paymentProcCode, String batchNo, String retrievalRefNo, String svrDatetime, String partialReversal) {
                szip.onPaymentSucceed(
                        responseCodeMessage,
                        paymentSystemName,
                        applicationInfo,
                        printInfo,
                        cardNo,
                        svrResCode,
                        paymentProcCode,
                        batchNo,
                        retrievalRefNo,
                        svrDatetime,
                        partialReversal

                );
            }


            @Override
            public void onPaymentFailed(int errorCode, String hostAppName, String serialNumber, String errorType, String errorMsg, String amount, String cardNo, String refNum, String transactionMessage, String transactionDate, String transactionTime, String referenceNumber, String invoiceNumber) {
                szip.onPaymentFailed(errorCode, hostAppName, serialNumber, errorType, errorMsg, amount, cardNo, refNum, transactionMessage, transactionDate, transactionTime, referenceNumber, invoiceNumber);

            }

            @Override
            public void onPaymentCancelled(String hostAppName, String serialNo) {
                szip.onPaymentCancelled(hostAppName, serialNo);
            }

        };
    }

}
