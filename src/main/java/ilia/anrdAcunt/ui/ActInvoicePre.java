/*
 * Overrides ActInvoice's hooks so that this screen's document, inventory transaction, article list
 * and payment list all come from the Tmp classes (AccDocTmp, InvenTranTmp, AccDocFactoryTmp),
 * keyed by the inherited docID. Loading, payment loading and deleting all use AccDocFactoryTmp, so
 * they act on the same stored document. After a save, notifyLists shows the preInvSaved message
 * and flags the pre-sell invoice list for refresh.
 */
package ilia.anrdAcunt.ui;

import android.view.Menu;
import android.widget.Toast;

import ilia.anrdAcunt.invenPriceUpdate.UpdatePriceFactory;
import ilia.anrdAcunt.logical.InvenTranTmp;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactoryTmp;
import org.jalsadex.anrdlib.logical.AccDocTmp;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.IAccDocRelated;

public class ActInvoicePre extends ActInvoice {
    @Override
    protected AccDoc createAccDoc(String person, String accCode, String accName, String docTime, String docDate, String docTypeTitle, String docDesc) throws Exception {
        // Builds the document from the activity's inherited state (personId, invoiceId, docKind,
        // validator, aInTime) plus the given person, account and date labels; the first argument
        // is fixed at "-1".
        return new AccDocTmp("-1", personId, invoiceId, docKind, person, accName, accCode, docTime, docDate, docTypeTitle, docDesc, validator, aInTime);
    }

    @Override
    protected IAccDocRelated createInvenTran(boolean isDeduction) {
        // UpdatePriceFactory picks the price updater from docKind and the deduction flag, so one
        // article list can update prices differently per document kind.
        return new InvenTranTmp(articles, UpdatePriceFactory.getInstance(this, docKind, isDeduction));
    }

    @Override
    protected ArrayList<Article> getArticles() {
        return InvenTranTmp.getArticles(docID);
    }

    @Override
    protected AccDoc loadAccDocFromDB() {
        return AccDocFactoryTmp.createAccDoc(docID);
    }

    @Override
    protected ArrayList<AccDoc> loadPaymentsFromDB() throws Exception {
        // Child documents of docID are loaded through the same Tmp factory as loadAccDocFromDB, so
        // payments match the loaded document.
        return AccDocFactoryTmp.createChildsAccDoc(docID);
    }

    @Override
    protected void delOldDoc() throws Exception {
        // Reloads the stored document by docID and deletes that copy, not an in-memory one.
        AccDocFactoryTmp.createAccDoc(docID).deleteDoc();
    }

    @Override
    protected String getStoredMess() {
        return getString(R.string.preInvSaved);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_invoice, menu);
        return true;
    }

    @Override
    public void notifyLists() {
        Toast.makeText(this, getStoredMess(), Toast.LENGTH_SHORT).show();
        // Only the pre-sell invoice list is flagged for refresh here.
        UIRefresher.setActPreSellInv(true);
    }
}
