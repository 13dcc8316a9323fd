/*
 * Invoice printer for 36-character lines; it reuses BixolonPrnInvoice6Cm's layout and changes only
 * the line width.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;

public class BixolonPrnInvoice3In extends BixolonPrnInvoice6Cm {
    private static final int CMaxPaperChars = 36;

    public BixolonPrnInvoice3In(Context context, AccDoc accDoc, ArrayList<Article> inArtColl, String footer,
                                double prevBed, ArrayList<AccDoc> relDocColl) {
        super(context, accDoc, inArtColl, footer, prevBed, relDocColl, CMaxPaperChars);
    }
}
