/*
 * Builds and starts a payment request for the payment app. Callers set the transaction type and
 * its inputs through the setters, then call send(). send() checks that init() succeeds, picks the
 * request code and operation flag for the type, and validates that type's inputs, showing a short
 * toast and returning false on the first problem. Common extras (type, version, receipt and print
 * choices) are added last, and the activity is started for a result under the chosen code.
 */
package ir.solvelix.externalpayment;

import static ir.solvelix.externalpayment.ToastHelper.showToast;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Formatter;

public class TransactionRequest extends BaseRequest {
    /**
     * The values -1, "-1" and the default id act as "not set" markers that send() tests for, so
     * changing a default changes the matching check too.
     */
    private int requestType = -1;
    private String amount = "-1";
    private String sendRequestCommand = "-1";
    private String sendResponseCommand = "-1";
    private String id = "بدون شناسه";
    private boolean print = false;
    private boolean showReceipt = true;
    private String billId = "-1";
    private String billPaymentId = "-1";
    private int installmentCount = -1;
    private String installmentDate = "-1";
    /**
     * Used only by the medical easy-purchase type: the installment amounts are summed, and the
     * list is passed to Installment.makeMedicalAsankharid.
     */
    private ArrayList<Installment> installments;
    /**
     * Used only by the TASHIM type; each account supplies a 26-character Sheba number and a
     * percent.
     */
    private ArrayList<TashimAccount> tashimAccounts;
    /**
     * Chosen by send() from the transaction type; -1 means no code was chosen.
     */
    private int requestCode = -1;
    private String rrn = "";

    public TransactionRequest(Activity activity) {
        super(activity);
    }

    public String getSendRequestCommand() {
        return sendRequestCommand;
    }

    public String getSendResponseCommand() {
        return sendResponseCommand;
    }

    public String getRrn() {
        return rrn;
    }

    public ArrayList<TashimAccount> getTashimAccounts() {
        return tashimAccounts;
    }

    @Override
    public boolean send() {
        if (!init()) {
            return false;
        }
        // The type must be set before anything else is checked.
        if (requestType == -1) {
            showToast(activity, "Transaction type is missing", Toast.LENGTH_SHORT);
            return false;
        }
        // Compares the type against each TransactionType's numeric value in turn; a value that
        // matches none reaches the final else.
        if (requestType == TransactionType.ICCRead.getTransactionType()) {
            requestCode = Library.ICC_REQUEST_CODE;
            intent.putExtra(Library.ICC_FROM_OTHER_APP_STRING, true);
            // The ICC command must be set; only the request command is sent, not the response
            // command.
            if (sendRequestCommand.equals("-1")) {
                showToast(activity, "Send Request Command  is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("requestCommand", sendRequestCommand);
        } else if (requestType == TransactionType.PURCHASE.getTransactionType()) {
            requestCode = Library.PURCHASE_REQUEST_CODE;
            intent.putExtra(Library.START_FROM_OTHER_APP_STRING, true);
            if (amount.equals("-1")) {
                showToast(activity, "Transaction Amount is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("paymentId", id);
        } else if (requestType == TransactionType.PURCHASE_WITH_ID.getTransactionType()) {
            requestCode = Library.PURCHASE_REQUEST_CODE;
            intent.putExtra(Library.START_FROM_OTHER_APP_STRING, true);
            // Rejects only when the amount is "-1" and the id is the empty string; with any other
            // id the request goes on even without an amount.
            if (amount.equals("-1") && id.equals("")) {
                showToast(activity, "Transaction Amount or ID is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("paymentId", id);
        } else if (requestType == TransactionType.ISACO_PURCHASE.getTransactionType()) {
            requestCode = Library.ISACO_REQUEST_CODE;
            intent.putExtra(Library.ISACO_FROM_OTHER_APP_STRING, true);
            if (amount.equals("-1") && id.equals("")) {
                showToast(activity, "Transaction Amount or ID is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("paymentId", id);
        } else if (requestType == TransactionType.ISACO_PURCHASE_WITH_ID.getTransactionType()) {
            requestCode = Library.ISACO_REQUEST_CODE;
            intent.putExtra(Library.ISACO_FROM_OTHER_APP_STRING, true);
            if (amount.equals("-1") && id.equals("")) {
                showToast(activity, "Transaction Amount or ID is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("paymentId", id);
        } else if (requestType == TransactionType.ISACO_PURCHASE_REFUND.getTransactionType()) {
            requestCode = Library.ISACO_REFUND_REQUEST_CODE;
            intent.putExtra(Library.ISACO_REFUND_FROM_OTHER_APP_STRING, true);
            // The RRN must be exactly 12 characters, and it is checked before the amount.
            if (rrn == null || rrn.equals("") || rrn.length() != 12) {
                showToast(activity, "RRN is Wrong", Toast.LENGTH_SHORT);
                return false;
            }
            if (amount.equals("-1")) {
                showToast(activity, "Transaction Amount is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("rrn", rrn);
            intent.putExtra("paymentAmount", amount);
        } else if (requestType == TransactionType.ISACO_BALANCE.getTransactionType()) {
            // A balance inquiry needs no inputs beyond the flag.
            requestCode = Library.ISACO_BALANCE_REQUEST_CODE;
            intent.putExtra(Library.ISACO_BALANCE_FROM_OTHER_APP_STRING, true);
        } else if (requestType == TransactionType.BALANCE.getTransactionType()) {
            // Balance sets no request code or extras of its own here
        } else if (requestType == TransactionType.BILL_PAYMENT.getTransactionType()) {
            requestCode = Library.BILL_REQUEST_CODE;
            intent.putExtra(Library.BILL_FROM_OTHER_APP_STRING, true);
            // Both bill fields must have been set; no amount is sent for bills.
            if (billId.equals("-1") || billPaymentId.equals("-1")) {
                showToast(activity, "Transaction Amount or ID is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("billId", billId);
            intent.putExtra("billPaymentId", billPaymentId);
        } else if (requestType == TransactionType.EASY_PURCHASE.getTransactionType()) {
            requestCode = Library.ASAN_KHARID_REQUEST_CODE;
            intent.putExtra(Library.ASAN_KHARID_OTHER_APP_STRING, true);
            // Checks the amount, then the installment count, then the date, and reports only the
            // first missing one.
            if (amount.equals("-1")) {
                showToast(activity, "Transaction Amount is missing", Toast.LENGTH_SHORT);
                return false;
            } else if (installmentCount == -1) {
                showToast(activity, "Installment Count is missing", Toast.LENGTH_SHORT);
                return false;
            } else if (installmentDate.equals("-1")) {
                showToast(activity, "Installment Date is missing", Toast.LENGTH_SHORT);
                return false;
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("installmentCount", installmentCount);
            intent.putExtra("installmentDate", installmentDate);
        } else if (requestType == TransactionType.MEDICAL_EASY_PURCHASE.getTransactionType()) {
            requestCode = Library.MEDICAL_ASAN_KHARID_REQUEST_CODE;
            intent.putExtra(Library.MEDICAL_ASAN_KHARID_OTHER_APP_STRING, true);
            // Needs a non-empty installment list and an id other than the default before the field
            // is built.
            if (installments == null || installments.size() < 1) {
                showToast(activity, "Installments List is missing", Toast.LENGTH_SHORT);
                return false;
            } else if (id.equals("بدون شناسه")) {
                showToast(activity, "Payment ID is missing", Toast.LENGTH_SHORT);
                return false;
            }
            // An empty result from Installment.makeMedicalAsankharid is treated as invalid amounts
            // or dates; a non-empty one is sent under "f62".
            String result = Installment.makeMedicalAsankharid(id, installments);
            if (result.equals("")) {
                showToast(activity, "Installment Amounts or Dates are wrong", Toast.LENGTH_SHORT);
                return false;
            }
            // The installment amounts must add up to the transaction amount. With installments of
            // 100000 and 50000 the total is 150000: an unset amount becomes "150000", "150000"
            // passes, and "140000" or a non-numeric amount is rejected.
            long totalAmounts = 0;
            for (Installment installment : installments) {
                totalAmounts += installment.getAmount();
            }
            if (amount.equals("-1")) {
                amount = totalAmounts + "";
            } else {
                long transactionAmount;
                try {
                    transactionAmount = Long.parseLong(amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    showToast(activity, "Transaction Amount is Wrong", Toast.LENGTH_SHORT);
                    return false;
                }
                if (transactionAmount != totalAmounts) {
                    showToast(activity, "Transaction Amount is Wrong", Toast.LENGTH_SHORT);
                    return false;
                }
            }
            intent.putExtra("paymentAmount", amount);
            intent.putExtra("f62", result);
        } else if (requestType == TransactionType.TASHIM.getTransactionType()) {
            requestCode = Library.TASHIM_REQUEST_CODE;
            intent.putExtra(Library.TASHIM_FROM_OTHER_APP_STRING, true);
            if (tashimAccounts == null || tashimAccounts.size() < 1) {
                showToast(activity, "Tashim Acconts List is missing", Toast.LENGTH_SHORT);
                return false;
            }
            int percentSum = 0;
            boolean shaboWrong = false;
            Bundle transactionDataBundle = new Bundle();
            String shabaList[] = new String[tashimAccounts.size()];
            int percentList[] = new int[tashimAccounts.size()];
            int i = 0;
            // Every account is checked before any error is reported; i keeps the two arrays in the
            // same order as the accounts.
            for (TashimAccount tashimAccount : tashimAccounts) {
                if (tashimAccount.getShebaNumber().length() != 26) {
                    shaboWrong = true;
                } else {
                    shabaList[i] = tashimAccount.getShebaNumber();
                }
                percentList[i++] = tashimAccount.getPercent();
                percentSum += tashimAccount.getPercent();
            }
            // A bad Sheba number is reported before the percent sum, which must be exactly 100:
            // 50, 30 and 20 pass, while 50 and 30 give 80 and are rejected with the sum shown.
            if (shaboWrong) {
                showToast(activity, "Transaction Shaba Number is Wrong", Toast.LENGTH_SHORT);
                return false;

            } else if (percentSum != 100) {
                Toast.makeText(activity.getBaseContext(), "Transaction percent Number is Wrong-->" + percentSum, Toast.LENGTH_SHORT).show();
                return false;
            }
            // An unset amount is sent as "0"; a set amount must parse as a long but is sent as the
            // original string.
            if (amount.equals("-1")) {
                amount = "0";
            } else {
                try {
                    Long.parseLong(amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getBaseContext(), "Transaction Amount is Wrong----->" + amount, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // The Sheba numbers and percents travel as parallel arrays in a nested bundle under
            // "bundle".
            transactionDataBundle.putStringArray("shabas", shabaList);
            transactionDataBundle.putIntArray("percents", percentList);
            intent.putExtra("bundle", transactionDataBundle);
            intent.putExtra(Library.TASHIM_FROM_OTHER_APP_STRING, true);
            intent.putExtra("paymentAmount", amount);
        } else {
            showToast(activity, "Transaction Type is wrong", Toast.LENGTH_SHORT);

            return false;
        }
        // Catches a type whose branch set no code, as long as requestCode is still -1.
        if (requestCode == -1) {
            showToast(activity, "Transaction Type is wrong", Toast.LENGTH_SHORT);
            return false;
        }
        // The raw numeric type is sent too; it is the only extra that differs between types
        // sharing a request code and flag, such as PURCHASE and PURCHASE_WITH_ID.
        intent.putExtra("transactionType", requestType);
        intent.putExtra("version", Library.VERSION);
        intent.putExtra("showReceipt", showReceipt);
        // Printing is requested only together with a receipt: print true with showReceipt false
        // sends false.
        intent.putExtra("print", print && showReceipt);
        intent.setFlags(0);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSendRequestCommand(String sendRequestCommand) {
        this.sendRequestCommand = sendRequestCommand;
    }

    public void setSendResponseCommand(String sendResponseCommand) {
        this.sendResponseCommand = sendResponseCommand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public void setShowReceipt(boolean showReceipt) {
        this.showReceipt = showReceipt;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillPaymentId(String billPaymentId) {
        this.billPaymentId = billPaymentId;
    }

    public void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }

    public void setInstallmentDate(String installmentDate) {
        this.installmentDate = installmentDate;
    }

    public void setInstallments(ArrayList<Installment> installments) {
        this.installments = installments;
    }

    public void setTashimAccounts(ArrayList<TashimAccount> tashimAccounts) {
        this.tashimAccounts = tashimAccounts;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    /**
     * Formats each byte as two uppercase hex digits, with negative bytes shown as their unsigned
     * value, so {10, -1} gives "0AFF".
     */
    public static String byteArrayToHexString(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02X", b);
        }
        return formatter.toString();
    }
}
