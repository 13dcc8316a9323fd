/*
 * Invoice printer that hands a line width to its parent invoice class. The public constructor uses
 * 30 characters, and the protected one takes any width, as BixolonPrnInvoice3In and
 * BixolonPrnInvoice4In do with 36 and 52.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;

public class BixolonPrnInvoice6Cm extends WoosimPrnInvoice6Cm {
    private static final int CMaxPaperChars = 30;

    /**
     * Lets subclasses choose the line width instead of 30.
     */
    protected BixolonPrnInvoice6Cm(Context context, AccDoc accDoc, ArrayList<Article> inArtColl, String footer,
                                double prevBed, ArrayList<AccDoc> relDocColl, int maxLineChars) {
        super(context, accDoc, inArtColl, footer, prevBed, relDocColl, maxLineChars);
    }
    public BixolonPrnInvoice6Cm(Context context, AccDoc accDoc, ArrayList<Article> inArtColl, String footer,
                                double prevBed, ArrayList<AccDoc> relDocColl) {
        super(context, accDoc, inArtColl, footer, prevBed, relDocColl, CMaxPaperChars);
    }
}
