package ilia.anrdAcunt.export;

import android.content.Context;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.woosim.prnLib.WoosimTable;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * 4 in invoice printer for Woosim devices.
 *
 * <p>Extends {@link WoosimPrnInvoice6Cm} with a 52-character line limit and
 * fixed table column widths, and overrides {@code hasArticleRep} to print the
 * invoice body and summary lines.</p>
 */
public class WoosimPrnInvoice4In extends WoosimPrnInvoice6Cm {

    /** Maximum characters per line on 4 in paper. */
    private final static int CMaxPaperChars = 52;

    /**
     * Protected constructor used by subclasses that need a custom char-limit.
     *
     * @param maxPaperChars Maximum characters per line for the target paper width.
     */
    protected WoosimPrnInvoice4In(Context contx,
                                  AccDoc newInvoiceDoc,
                                  ArrayList<Article> repLines,
                                  String repNotes,
                                  double repBedehi,
                                  ArrayList<AccDoc> doclist,
                                  int maxPaperChars) {
        // This lets a subclass keep this body and table layout with another line width. The
        // table's column fractions stay fixed.
        super(contx, newInvoiceDoc, repLines, repNotes, repBedehi, doclist, maxPaperChars);
    }

    /**
     * Constructs the 4 in invoice printer.
     *
     * @param contx         Hosting Activity context.
     * @param newInvoiceDoc Header document.
     * @param repLines      List of line items.
     * @param repNotes      Invoice notes.
     * @param repBedehi     Prior debt amount.
     * @param doclist       Related documents.
     */
    public WoosimPrnInvoice4In(Context contx,
                               AccDoc newInvoiceDoc,
                               ArrayList<Article> repLines,
                               String repNotes,
                               double repBedehi,
                               ArrayList<AccDoc> doclist) {
        super(contx, newInvoiceDoc, repLines, repNotes, repBedehi, doclist, CMaxPaperChars);
    }

    /**
     * Prints the invoice body and summary lines.
     *
     * <p>Printed order: person name → address/phone → article table → total amount →
     * (when there is a discount) sum without discount and discount → total → descriptions.</p>
     */
    @Override
    protected void hasArticleRep() {
        String llN = contx.getString(R.string.wPersonName) + ": " + person.getFullName();
        mPrnMng.printStr(paperMng.autoTrim(llN));

        printAddrTels();

        // The returned value is the summed article counts, not money, and it is printed with
        // readableNO.
        double sumAFPer = generateTbl();

        String totAmountStr = contx.getString(R.string.strTotalAmount) + ": " + StrPross.readableNO(sumAFPer);
        mPrnMng.printStr(totAmountStr, 1, 0);

        // The no-discount line shows sumPre + sumDis. With sumPre 90,000 and sumDis 10,000 it
        // prints 100,000, then 10,000, then a total of 90,000.
        double sumPre = Article.calcSum(articles);
        double sumDis = Article.calcDiscountSum(articles);
        // Any non-zero discount sum, negative included, prints the two extra lines.
        if (sumDis != 0) {
            totAmountStr = contx.getString(R.string.strWNoDiscount) + ": " + StrPross.addSeparatorsWoosim(sumPre + sumDis);
            mPrnMng.printStr(totAmountStr, 1, 0);

            totAmountStr = contx.getString(R.string.strWRowDiscount) + ": " + StrPross.addSeparatorsWoosim(sumDis);
            mPrnMng.printStr(totAmountStr, 1, 0);
        }

        totAmountStr = contx.getString(R.string.total) + ": " + StrPross.addSeparatorsWoosim(sumPre);
        mPrnMng.printStr(totAmountStr, 1, 0);

        // getDocDesc and getDocDesc2 must not return null. An empty text skips its line.
        if (ad.getDocDesc().length() != 0) {
            String desci = contx.getString(R.string.sharh) + ": " + ad.getDocDesc();
            mPrnMng.printStr(paperMng.autoWrap(desci));
        }

        if (ad.getDocDesc2().length() != 0) {
            String desc2i = contx.getString(R.string.desc) + ": " + ad.getDocDesc2();
            mPrnMng.printStr(paperMng.autoWrap(desc2i));
        }

    }

    /**
     * Generates and prints the article table using fixed column widths.
     *
     * <p>Column order: Total | Price | Count | Article | Row number.</p>
     *
     * @return Sum of the amounts (counts) of all articles.
     */
    protected double generateTbl() {
        // The column fractions add up to 1.0 (0.25 + 0.22 + 0.1 + 0.36 + 0.07) and follow the
        // order of the header below.
        WoosimTable tbl = new WoosimTable(new float[]{0.25f, 0.22f, 0.1f, 0.36f, .07f},
                new boolean[]{true, true, true, false, false},
                new boolean[]{false, false, false, true, false},
                818, 6, 10, 50, contx);

        // There is one row per article plus the header row.
        tbl.openTable(articles.size() + 1);

        tbl.addHeader(new String[]{contx.getString(R.string.wTblTotal),
                contx.getString(R.string.wTblPrice),
                contx.getString(R.string.wTblCount),
                contx.getString(R.string.wTblArticle),
                contx.getString(R.string.wTblRow)});

        int rowNo = 1;
        double sumPrevArticles = 0.0;
        for (Article art : articles) {
            sumPrevArticles += art.getAmount();
            // An empty unit appends nothing. Otherwise only the unit's first character is
            // appended to the count.
            String[] row = new String[]{
                    StrPross.addSeparatorsWoosim(art.getTotalSum()),
                    StrPross.addSeparatorsWoosim(art.getUnitPrice()),
                    StrPross.readableNO(art.getAmount()) + art.getUnit().substring(0, Math.min(1, art.getUnit().length())),
                    art.getName(),
                    Integer.toString(rowNo)};
            tbl.addRow(row);
            rowNo++;
        }


        tbl.closeTable();

        // The buffer is complete only after closeTable, so printing must follow it.
        mPrnMng.printTable(tbl.getBuffer());
        return sumPrevArticles;
    }
}
