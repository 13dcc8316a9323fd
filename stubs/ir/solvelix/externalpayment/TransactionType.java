// Stand-in for the transaction types of the ir.solvelix external-payment library. The numbers the
// payment app expects are not in the tree; these only tell the types apart.
package ir.solvelix.externalpayment;

public enum TransactionType {
    ICCRead, PURCHASE, PURCHASE_WITH_ID, ISACO_PURCHASE, ISACO_PURCHASE_WITH_ID, ISACO_PURCHASE_REFUND,
    ISACO_BALANCE, BALANCE, BILL_PAYMENT, EASY_PURCHASE, MEDICAL_EASY_PURCHASE, TASHIM;

    public int getTransactionType() {
        return ordinal();
    }
}
