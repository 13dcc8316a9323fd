// Stand-in for a share account (sheba number and percent) of the ir.solvelix external-payment
// library.
package ir.solvelix.externalpayment;

public class TashimAccount {
    private String shebaNumber;
    private int percent;

    public String getShebaNumber() {
        return shebaNumber;
    }

    public int getPercent() {
        return percent;
    }
}
