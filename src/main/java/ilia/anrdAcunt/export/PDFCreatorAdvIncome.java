/*
 * Produces the expense report's exact layout, columns, percent shares and totals, changing only
 * the share body, subject and file name to the income string.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Adapter;

import ilia.anrdAcunt.ui.R;

public class PDFCreatorAdvIncome extends PDFCreatorAdvExpense {

    /**
     * The cursor must supply the same docDesc and docAmount columns that the expense report reads.
     */
    public PDFCreatorAdvIncome(Context contx, Adapter adap, String totalText, String reportTitle,
                               double totalSum) {
        super(contx, adap, totalText, reportTitle, totalSum);
    }

    @Override
    protected String getShareBody() {
        return contx.getString(R.string.pdf_income_total);
    }

    @Override
    protected String getShareSubject() {
        return contx.getString(R.string.pdf_income_total);
    }

    @Override
    protected String getPDFFileName_Only() {
        return contx.getString(R.string.pdf_income_total);
    }
}
