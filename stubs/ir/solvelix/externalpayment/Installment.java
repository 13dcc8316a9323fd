// Stand-in for an installment of the ir.solvelix external-payment library. The field format the
// payment app expects is not in the tree, so makeMedicalAsankharid gives "" (invalid installments).
package ir.solvelix.externalpayment;

import java.util.ArrayList;

public class Installment {
    private long amount;

    public long getAmount() {
        return amount;
    }

    public static String makeMedicalAsankharid(String id, ArrayList<Installment> installments) {
        return "";
    }
}
