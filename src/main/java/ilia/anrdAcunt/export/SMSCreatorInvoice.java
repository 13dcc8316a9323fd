/*
 * Builds the SMS text of one invoice by appending to the inherited smsTxt buffer. The header gives
 * the invoice kind, number, date and the person's name. The body either lists each article, with
 * quantity, unit price, optional row discount and VAT, or, when there are no articles, shows only
 * the descriptions and total. The footer shows discounts, the net paid or received, the invoice
 * remainder and the person's new total balance. Document kinds "2" and "17" flip the sign of
 * remainders and pick the "paid" label, while kinds "1" and "18" negate the payment sum.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class SMSCreatorInvoice extends
        SMSCreator {

    private final AccDoc ad;
    private final ArrayList<Article> articles;
    private final ArrayList<AccDoc> payments;
    private final String strInvoiceKind;
    private final double oldInvoiceRemain;

    public SMSCreatorInvoice(Context contx, AccDoc ad, ArrayList<Article> articles, ArrayList<AccDoc> payments,
                             String strInvoiceKind, String header, String footer, double oldInvoiceRemain,
                             boolean persianDate) throws Exception {
        super(contx, ad.getPersonId(), header, footer, persianDate);

        this.ad = ad;
        this.articles = articles;
        this.payments = payments;
        this.strInvoiceKind = strInvoiceKind;
        // The old remainder is stored already sign-corrected, so the footer can subtract it
        // directly. This must come after this.ad is assigned, because correctRemain reads
        // ad.getDocKind().
        this.oldInvoiceRemain = correctRemain(oldInvoiceRemain);
    }

    @Override
    protected void generateHeader() throws Exception {
        // An empty header adds no line at all, so no blank line appears at the top.
        if (header.length() > 0) {
            smsTxt += header + "\n";
        }

        smsTxt += strInvoiceKind + ": " + ad.getDocNum() + "\n";
        smsTxt += contx.getString(R.string.html_date) + ": " + ad.getDocDate() + "\n";
        smsTxt += contx.getString(R.string.html_fullname) + ": "
                + person.getFullName() + horizontalLine();

    }

    @Override
    protected void generateBody() throws Exception {
        // A document with no articles gets the free-text layout instead of article rows.
        if (articles.size() > 0) {
            hasArticleBody();
        } else {
            noArticleBody();
        }
    }

    private void noArticleBody() {
        smsTxt += contx.getString(R.string.sharh) + ": " + ad.getDocDesc() + "\n";


        if (ad.getDocDesc2().length() > 0) {
            smsTxt += contx.getString(R.string.desc_add_inv) + ": " + ad.getDocDesc2() + "\n";
        }

        smsTxt += contx.getString(R.string.html_invoiceTotal) + ": " + ad.getDocAmount() + horizontalLine();
    }

    private void hasArticleBody() {
        // del is a newline only after the first description is written, so the second description
        // starts on its own line without a leading blank line.
        String del = "";


        double total = 0;

        boolean useRowDisc = ActPref.isRowDiscountActive(contx);
        boolean useRowDiscP = PrefMng.getRowDiscountType(contx) == 1;

        if (ad.getDocDesc().length() > 0) {
            smsTxt += contx.getString(R.string.sharh) + ": " + ad.getDocDesc();
            del = "\n";
        }

        if (ad.getDocDesc2().length() > 0) {
            smsTxt += del + contx.getString(R.string.desc_add_inv) + ": " + ad.getDocDesc2();
        }

        // The separator line is added only when at least one description was written.
        if (ad.getDocDesc().length() > 0 || ad.getDocDesc2().length() > 0) {
            smsTxt += horizontalLine();
        }

        for (Article a : articles) {
            // total adds up each article's amount, the quantity printed before the unit, not the
            // row's money sum. It is shown as the total amount after the loop.
            total += a.getAmount();
            smsTxt += a.getName() + getRowDesc(a) + "\n" +
                    StrPross.readableNO(a.getAmount()) + " " + a.getUnit() + " " +
                    StrPross.addSeparators(a.getUnitPrice()) + "\n";

            // The row discount line appears only when row discounts are enabled in preferences.
            // Type 1 prints the discount as a percent, and any other type prints it as an amount.
            if (useRowDisc) {
                if (useRowDiscP) {
                    smsTxt += contx.getString(R.string.strDiscountAcronym) + ": " +
                            StrPross.readableNO(a.getDiscountPercent()) + "%\n";
                } else {
                    smsTxt += contx.getString(R.string.strDiscountAcronym) + ": " +
                            StrPross.addSeparators(a.getDiscountAmount()) + "\n";
                }
            }

            // Rows with zero VAT get no VAT line.
            if (a.getVATVal() != 0) {
                smsTxt += contx.getString(R.string.rowVAT_Minimal2) + ": "
                        + StrPross.addSeparators(a.getVATVal()) + "\n";
            }

            smsTxt += StrPross.addSeparators(a.getTotalSum()) + horizontalLine();
        }

        smsTxt += contx.getString(R.string.strTotalAmount) + ": " + StrPross.readableNO(total) + "\n";


        double totalDiscount = Article.calcDiscountSum(articles);

        if (totalDiscount != 0) {

            // The document amount is taken as already discounted, so the discount is added back.
            // For example, a document amount of 900 with a discount sum of 100 shows 1000 without
            // discount.
            double totalWithoutDiscount = StrPross.parseDouble(ad.getDocAmount()) + totalDiscount;

            smsTxt += contx.getString(R.string.totalWithoutDiscount) + ": " +
                    StrPross.addSeparators(totalWithoutDiscount) + "\n";


            smsTxt += contx.getString(R.string.strTotalDiscount) + ": " +
                    StrPross.addSeparators(totalDiscount) + "\n";
        }

        smsTxt += contx.getString(R.string.strInvoiceAmount) + ": " + ad.getDocAmount() +
                ActPref.getSpcCurrency(contx) + "\n";
    }

    @Override
    protected void generateFooter() throws Exception {
        double invAmount = StrPross.parseDouble(ad.getDocAmount());
        // This combines the calcSum results for "10" (negated) and "9" into one discount figure. A
        // non-zero result prints a discount line and is deducted from the payments shown.
        double totalDiscount = (AccDoc.calcSum(payments, "10") * -1.0) + AccDoc.calcSum(payments, "9");


        double payRec = AccDoc.calcSum(payments);

        // For document kinds "1" and "18", the payment sum is negated so that it carries the same
        // sign as the invoice amount.
        if (ad.getDocKind().equals("1") || ad.getDocKind().equals("18")) {
            payRec *= -1.0;
        }

        if (totalDiscount != 0.0) {
            String str = contx.getString(R.string.discount) + ": " + StrPross.addSeparators(totalDiscount);
            smsTxt += str + "\n";
        }

        // For example, payRec 700 and totalDiscount 100 give 600, which is printed only when it is
        // non-zero.
        double payRecNet = payRec - totalDiscount;

        if (payRecNet != 0.0) {
            String str = payReceiveStr() + ": " + StrPross.addSeparators(payRecNet);
            smsTxt += str + "\n";
        }

        // The remainder subtracts payRec, which is not reduced by the discount. With an invoice of
        // 1000 and payRec 700, the remainder is 300.
        double invRemain = invAmount - payRec;

        String inVRemainStr = contx.getString(R.string.strInvRemain) +
                ": " + StrProssPrv.addSeparatorsCurr(invRemain);

        smsTxt += inVRemainStr + "\n";


        double newInvRemainTotal = invRemain;
        double oldInvRemain = oldInvoiceRemain;

        // The invoice's previously counted remainder is swapped for the new one within the
        // person's balance. For example, a balance of 5000, an old remainder of 400 and a new
        // remainder of 300 give 4900.
        double newTotal = person.getBalance() - oldInvRemain + correctRemain(newInvRemainTotal);
        smsTxt += contx.getString(R.string.personTotalBalance) + ": "
                + StrProssPrv.addSeparatorsCurr(newTotal) + "\n";
        smsTxt += footer;
    }

    private String payReceiveStr(){
        if(ad.getDocKind().equals("2") || ad.getDocKind().equals("17")){
            return contx.getString(R.string.smsPaid);
        }

        return contx.getString(R.string.smsReceived);
    }

    /**
     * This negates a remainder for document kinds "2" and "17" and returns it unchanged for every
     * other kind.
     */
    private double correctRemain(double remain){
       if(ad.getDocKind().equals("2") || ad.getDocKind().equals("17")){
           return remain * -1.0;
       }

       return remain;
    }

    @Override
    protected void finalizeRepCration() throws Exception {
    }
}
