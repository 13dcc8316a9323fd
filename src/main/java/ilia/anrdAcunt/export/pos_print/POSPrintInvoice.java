/*
 * Prints an invoice as a chain of SDK print jobs, each started from the previous job's
 * onDataInserted. The order is header, then either pages of articles or a no-article block, then
 * payments, then the remaining-balance footer, and last the finalizer. printPayments drives the
 * paging: it returns either the callback for the next page or, once no articles remain, the one
 * that prints payments.
 */
package ilia.anrdAcunt.export.pos_print;

import android.app.Activity;

import com.lanmedor.sdk.hybrid.api.DataCallback;
import com.lanmedor.sdk.hybrid.api.SDKManager;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;

public class POSPrintInvoice extends POSPrint {


    private AccDoc accDoc;
    private final ArrayList<Article> articles;
    private final String strInvoiceKind;
    private final double oldRemain;
    private final ArrayList<AccDoc> payments;

    public POSPrintInvoice(Activity ctx, AccDoc acc, ArrayList<Article> articles, String s, double oldRemain, ArrayList<AccDoc> payments, DataCallback finalizer) {
        super(ctx, finalizer);
        this.accDoc = acc;
        this.articles = articles;
        this.strInvoiceKind = s;
        this.oldRemain = oldRemain;
        this.payments = payments;
    }

    @Override
    void doPrint() {

        DataCallback p = null;
        // An empty article list takes the no-article path. Otherwise the first page starts at
        // index 0.
        int itemsLen = articles.size();
        if (itemsLen > 0)
            p = printInvoiceItemsNoLv_articles(0);
        else
            p = printInvoice_noArticle();
        // The header goes first, and p carries the rest of the chain from its callback.
        SDKManager.print(ctx, new SZPrintInvoiceHeader(ctx, accDoc,strInvoiceKind,articles), p);
    }

    private DataCallback printInvoiceItemsNoLv_articles(final int startIX) {
        return new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                // printPayments(startIX) is evaluated when this callback fires, so the next page
                // or the payments step is chosen page by page as the chain runs.
                SDKManager.print(ctx, new SZPrintInvoiceItemsTxt(articles, startIX), printPayments(startIX));
            }
        };
    }

    private DataCallback printInvoice_noArticle() {
        return new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                // Passing -1 tells printPayments there are no article pages, so it skips the
                // paging test and goes straight to payments.
                SDKManager.print(ctx, new SZPrintInvoiceNoArticle(accDoc), printPayments(-1));
            }
        };
    }

    // articles are printed in pages of 10; continue with the next page before the payments
    private DataCallback printPayments(int startIX) {
        // With 23 articles: printPayments(0) sees 23 > 10 and returns page 10; printPayments(10)
        // sees 23 > 20 and returns page 20; printPayments(20) fails 23 > 30, so payments follow.
        // With exactly 10 articles, 10 > 10 is false, so there is one page.
        if ((startIX != -1) && (articles.size() > startIX + 10))
            return printInvoiceItemsNoLv_articles(startIX + 10);
        DataCallback p = new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                SDKManager.print(ctx, new SZPrintInvoicePayments(accDoc, payments, articles), printRemainFoot());
            }
        };
        return p;
    }

    private DataCallback printRemainFoot() {
        return new DataCallback() {
            @Override
            public void onDataInserted(Object... params) {
                // The finalizer from the constructor follows this footer and ends the chain.
                SDKManager.print(ctx, new SZPrintInvoiceRemainFoot(accDoc, payments, oldRemain), finalizer);
            }
        };
    }

}
