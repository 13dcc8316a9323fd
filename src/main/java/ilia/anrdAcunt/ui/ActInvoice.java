/*
 * Edits one invoice on screen and stores it together with its stock rows and payments. onCreate
 * reads the intent extras and then either proposes a new number or loads the stored document, rows
 * and payments; saved instance state then replaces both lists, and arrangeUI runs last. The
 * articles and payments lists are handed to their adapters, and one shared observer redraws both
 * lists, the amount and the remain after each adapter change. Rows and payments come back from
 * child screens through onActivityResult and choiceAction. storeInvoice and every export build the
 * document the same way, with readAccDoc from the fields on screen.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melvonex.thirdparty.listener.ResultListener;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseFeature;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.export.BitmapInvoice;
import ilia.anrdAcunt.export.BitmapOutput;
import ilia.anrdAcunt.export.HTMLCreator;
import ilia.anrdAcunt.export.HTMLCreatorInvoice;
import ilia.anrdAcunt.export.PDFCreatorInvoiceA4;
import ilia.anrdAcunt.export.PDFCreatorInvoiceRoll;
import ilia.anrdAcunt.export.SMSCreatorInvoice;
import ilia.anrdAcunt.export.WoosimPrnFactory;
import ilia.anrdAcunt.invenPriceUpdate.UpdatePriceFactory;
import ilia.anrdAcunt.logical.ArticlesAdapter;
import ilia.anrdAcunt.logical.InvenTranTmp;
import ilia.anrdAcunt.logical.InvoiceDocValidator;
import ilia.anrdAcunt.logical.InvoiceNums;
import ilia.anrdAcunt.logical.InvoicePayments;
import ilia.anrdAcunt.logical.InvoiceRowMng;
import ilia.anrdAcunt.logical.InvoiceRowMngBuy;
import ilia.anrdAcunt.logical.InvoiceRowMngRetSell;
import ilia.anrdAcunt.logical.InvoiceRowMngSell;
import ilia.anrdAcunt.logical.PaymentsAdapter;
import ilia.anrdAcunt.ui.databinding.ActivityActInvoiceBinding;
import ilia.anrdAcunt.util.AccDocIntentFactory;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.HlpActDatePerson;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.logical.AccDocFactoryTmp;
import org.jalsadex.anrdlib.logical.AccDocInvoice;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.logical.IAccDocRelated;
import org.jalsadex.anrdlib.logical.IDocValidator;
import org.jalsadex.anrdlib.logical.InvenTran;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

/**
 * Invoice editor for sell (1), buy (2), sell return (17) and buy return (18) documents, new or
 * edited, with the same extras "1".."5" as ActCashBase. Rows come back from the InvoiceRowMng
 * screens as a Bundle, payments from ActCash, ActTran and ActDiscount as documents not yet stored
 * (ITranConst.CApplyTran false). Saving writes the invoice, its rows (stock and prices) and its
 * payments in one transaction. ActInvoicePre keeps its pre-invoices elsewhere through the hooks.
 * A new invoice given "5" converts that pre-invoice: it starts with its rows, and saving removes it.
 */
public class ActInvoice extends HlpActDatePerson implements IListChanger, ITranConst, IFeedback,
        ResultListener {
    // Request codes; HlpActDatePerson uses 3000 and 3001
    private static final int CREQ_PICK_ARTICLE = 100;
    /**
     * Request for the add/edit row screen from rowMng; its result carries the Bundle that putRow
     * reads.
     */
    private static final int CREQ_ROW = 101;
    /**
     * Request for a payment screen; the result holds the unsaved payment and the position it was
     * opened for.
     */
    private static final int CREQ_PAYMENT = 102;
    /**
     * Request for the SMS settings screen; the SMS is built only when that screen returns
     * RESULT_OK.
     */
    private static final int CREQ_SMS_EXPORT = 103;
    // Choice dialogs
    private static final int CMNU_ROW = 1;
    /**
     * Passed to MessDlg.choiceMess as the operation and returned unchanged to choiceAction, which
     * uses it to tell the three menus apart.
     */
    private static final int CMNU_PAYMENT = 2;
    private static final int CMNU_ADD_PAYMENT = 3;
    /**
     * Choice indexes of the edit/delete menu built by FloatMnuFactory.createEditDel, compared with
     * choice in choiceAction.
     */
    private static final int COptEdit = 0, COptDel = 1;

    /**
     * Bundle keys for the two lists in onSaveInstanceState; onCreate casts them back without a
     * check.
     */
    private static final String CARTICLES = "ActInvoice.CARTICLES";
    private static final String CPAYMENTS = "ActInvoice.CPAYMENTS";

    /**
     * "NEW" or "EDIT", from extra "1"; onCreate, readAccDoc and storeInvoice branch on it.
     */
    protected String newChg;
    /**
     * Kind code; getKindTitle parses it as an index into R.array.kindsLst, and it picks the row
     * manager, the number series and the payment direction.
     */
    protected String docKind;
    protected String invoiceId;         //ID of the parent document or "null"
    protected String docID;             //ID of document being edited
    protected String preInvId;          //ID of the pre-invoice a new invoice converts, or null
    protected String aInTime;           //InTime of the document
    protected IDocValidator validator;
    /**
     * Any reassignment of this list or of payments has to happen before arrangeUI hands the list
     * to its adapter; after that, the code changes both lists only through the adapters.
     */
    protected ArrayList<Article> articles = new ArrayList<>();
    protected ArrayList<AccDoc> payments = new ArrayList<>();

    private ActivityActInvoiceBinding binding;
    /**
     * Built by createRowMng from docKind; it supplies the row screen intent and turns its results
     * into Article rows.
     */
    private InvoiceRowMng rowMng;
    private ArticlesAdapter articlesAdap;
    private PaymentsAdapter paymentsAdap;
    /**
     * Remain of the stored invoice, already counted in the person's balance; 0 for a new one.
     * The exports swap it for the remain on screen.
     */
    private double oldInvRemain = 0;
    /** Document kind of each entry of the last add-payment list. */
    private String[] payKinds;

    /**
     * The order matters: the extras set docKind, and the EDIT loading sets it from the stored
     * document; state restore then overrides the lists; arrangeUI reads all of them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //incase "back" button is pressed
        setResult(RESULT_CANCELED);
        binding = ActivityActInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionBar();
        validator = new InvoiceDocValidator();
        //how this activity is opening NEW, EDIT
        newChg = getIntent().getStringExtra("1");
        // Person id; it can be the string "null", which showPaymentKinds checks before any payment
        // is added.
        personId = getIntent().getStringExtra("2");
        // Parent document id, passed as-is to AccDocInvoice in createAccDoc.
        invoiceId = getIntent().getStringExtra("3");
        binding.edtDate.setOnTouchListener(this);
        if (newChg.equals("NEW")) {
            docKind = getIntent().getStringExtra("4");
            // A new invoice starts on today's date.
            binding.edtDate.setText(DateFactory.createDate(this).toString());
            // Only a proposal; the counter is advanced by saveInvoiceNO after a successful store.
            binding.docNum.setText(getNewInvoiceNO());
            // Extra "5" carries the pre-invoice id when NEW and the invoice id when EDIT.
            preInvId = getIntent().getStringExtra("5");
            if (preInvId != null)
                articles = InvenTranTmp.getArticles(preInvId);
        } else if (newChg.equals("EDIT")) {
            docID = getIntent().getStringExtra("5");
            try {
                // fillBoxes must run before calcRemain, because calcRemain reads docKind. The
                // payments must be loaded first too, because calcRemain sums them. Example for a
                // sell invoice: stored amount 1000 and payments summing -400 are negated to 400,
                // so oldInvRemain is 600.
                AccDoc accDoc = loadAccDocFromDB();
                fillBoxes(accDoc);
                articles = getArticles();
                payments = loadPaymentsFromDB();
                oldInvRemain = calcRemain(StrPross.parseDouble(accDoc.getDocAmount()));
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
                // After a load error onCreate returns before arrangeUI, so no adapters or
                // listeners are set up.
                return;
            }
        }
        // This comes after loading, so after recreation the saved lists win over those read from
        // the database or from the pre-invoice. The date and person also come from the saved state
        // instead of setPersonName.
        if (savedInstanceState != null) {
            restoreDatePersonInfo(savedInstanceState, binding.edtDate);
            articles = (ArrayList<Article>) savedInstanceState.getSerializable(CARTICLES);
            payments = (ArrayList<AccDoc>) savedInstanceState.getSerializable(CPAYMENTS);
        } else {
            setPersonName(personId);
        }
        arrangeUI();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both lists are ArrayLists of objects that are also put into intents as Serializable, so
        // they fit in the Bundle.
        super.onSaveInstanceState(outState);
        outState.putSerializable(CARTICLES, articles);
        outState.putSerializable(CPAYMENTS, payments);
    }

    /**
     * Used only for EDIT; it sets docKind and also aInTime, which readAccDoc keeps for an edited
     * document.
     */
    protected void fillBoxes(AccDoc accDoc) throws Exception {
        docKind = accDoc.getDocKind();
        aInTime = accDoc.getInTime();
        binding.edtDate.setText(DateFactory.createDate(accDoc.getInDate(), this).toString());
        binding.docNum.setText(accDoc.getDocNum());
        // These setText calls run before arrangeUI adds the watchers, so they do not trigger
        // showRemain; showLists later overwrites the amount when rows exist.
        binding.edtAmount.setText(accDoc.getDocAmount());
        binding.edtDesc.setText(accDoc.getDocDesc());
        binding.edtDesc2.setText(accDoc.getDocDesc2());
    }

    /**
     * Runs last because it reads docKind, which fillBoxes sets in EDIT.
     */
    protected void arrangeUI() {
        setTitle(getKindTitle());
        // Two watchers are added in this order: the separator formatter first, then the remain
        // update. Both also fire on the setText done in showLists.
        binding.edtAmount.addTextChangedListener(new ThousandSep(binding.edtAmount));
        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showRemain();
            }
        });
        // The remain is display-only and is recomputed from the amount and the payments.
        binding.edtRemain.setEnabled(false);

        rowMng = createRowMng();
        articlesAdap = new ArticlesAdapter(this, articles);
        paymentsAdap = new PaymentsAdapter(this, payments);
        // One observer serves both adapters, so any row or payment change redraws both lists, the
        // amount and the remain.
        DataSetObserver listsObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                showLists();
            }
        };
        articlesAdap.registerDataSetObserver(listsObserver);
        paymentsAdap.registerDataSetObserver(listsObserver);

        binding.btnAddArticle.setOnClickListener(this);
        binding.btnAddPaymnet.setOnClickListener(this);
        //a pre-invoice moves no money
        if (docKind.equals(AccDoc.CPreSell)) {
            // With the add button hidden, no payment can be added from this screen.
            binding.btnAddPaymnet.setVisibility(View.GONE);
            binding.layRemain.setVisibility(View.GONE);
        }
        // First draw; later draws come from the observer.
        showLists();
    }

    /**
     * Buy and buy-return use the buy row manager, sell-return has its own, and every other kind,
     * including sell and pre-sell, uses the sell one.
     */
    private InvoiceRowMng createRowMng() {
        if (docKind.equals(AccDoc.CCredit) || docKind.equals(AccDoc.CRetBuy))
            return new InvoiceRowMngBuy();
        else if (docKind.equals(AccDoc.CRetSell))
            return new InvoiceRowMngRetSell();
        else
            return new InvoiceRowMngSell();
    }

    private String getKindTitle() {
        // Example: docKind "17" selects entry 17 of kindsLst.
        return getResources().getStringArray(R.array.kindsLst)[Integer.parseInt(docKind)];
    }

    /**
     * Redraws rows and payments; with rows, the invoice amount is their sum.
     */
    private void showLists() {
        fillRows(binding.layWrapperInv, articlesAdap, CMNU_ROW);
        // The payments layout is looked up by id rather than through the binding.
        fillRows((LinearLayout) findViewById(R.id.layPayments), paymentsAdap, CMNU_PAYMENT);
        // With rows, the amount is their sum and the field is locked; with no rows, the user types
        // the amount.
        if (!articles.isEmpty())
            binding.edtAmount.setText(StrPross.addSeparators(Article.calcSum(articles)));
        binding.edtAmount.setEnabled(articles.isEmpty());
        // Called directly as well, because with no rows the amount text does not change and so no
        // watcher fires.
        showRemain();
    }

    /**
     * Rebuilds every row view from the adapter on each call, passing no view to reuse. pos is
     * captured per row so the click passes its own index to choiceMess, which returns it with mnu
     * to choiceAction.
     */
    private void fillRows(LinearLayout lay, BaseAdapter adap, final int mnu) {
        lay.removeAllViews();
        for (int i = 0; i < adap.getCount(); i++) {
            final int pos = i;
            View row = adap.getView(i, null, lay);
            row.setOnClickListener(v -> MessDlg.choiceMess(this, mnu, "-1", pos,
                    FloatMnuFactory.createEditDel(this), this));
            lay.addView(row);
        }
    }

    private void showRemain() {
        double amount = StrPross.parseDouble(binding.edtAmount.getText().toString());
        // Runs on each amount edit and on each list redraw.
        binding.edtRemain.setText(StrPross.addSeparators(calcRemain(amount)));
    }

    /**
     * Amount minus payments, as the exports count it: payments are negated for kinds 1 and 18.
     */
    private double calcRemain(double amount) {
        // Example for a buy invoice (no negation): amount 1000 and payments summing 250 give a
        // remain of 750.
        double paid = AccDoc.calcSum(payments);
        if (docKind.equals(AccDoc.CDebit) || docKind.equals(AccDoc.CRetBuy))
            paid *= -1;
        return amount - paid;
    }

    /**
     * Returns "" for a kind outside these five.
     */
    private String getNewInvoiceNO() {
        if (docKind.equals(AccDoc.CDebit))
            return InvoiceNums.getNewNOSell();
        else if (docKind.equals(AccDoc.CCredit))
            return InvoiceNums.getNewNOBuy();
        else if (docKind.equals(AccDoc.CRetSell))
            return InvoiceNums.getNewNORetSell();
        else if (docKind.equals(AccDoc.CRetBuy))
            return InvoiceNums.getNewNORetBuy();
        else if (docKind.equals(AccDoc.CPreSell))
            return InvoiceNums.getNewNOPreSell();
        return "";
    }

    /**
     * Called only for a NEW invoice, after its insert, so the next proposed number follows the one
     * just stored.
     */
    private void saveInvoiceNO(String no) {
        if (docKind.equals(AccDoc.CDebit))
            InvoiceNums.setSellNO(no);
        else if (docKind.equals(AccDoc.CCredit))
            InvoiceNums.setBuyNO(no);
        else if (docKind.equals(AccDoc.CRetSell))
            InvoiceNums.setRetSellNO(no);
        else if (docKind.equals(AccDoc.CRetBuy))
            InvoiceNums.setRetBuyNO(no);
        else if (docKind.equals(AccDoc.CPreSell))
            InvoiceNums.setPreSellNO(no);
    }

    @Override
    public void onClick(View v) {
        // Picking is two steps: ActInventory returns the chosen article under CREQ_PICK_ARTICLE,
        // then the row screen opens.
        if (v.getId() == R.id.btnAddArticle) {
            Intent in = new Intent(this, ActInventory.class);
            in.putExtra(ActInventory.CState, ActInventory.CChooseArticle);
            startActivityForResult(in, CREQ_PICK_ARTICLE);
        } else if (v.getId() == R.id.btnAddPaymnet) {
            showPaymentKinds();
        }
    }

    /**
     * Kinds 1 and 18 receive money from the person, 2 and 17 pay it: cash, cheque, bank or card,
     * then the discount. Entries hidden in the international market are left out.
     */
    private void showPaymentKinds() {
        // The payment screens hide the person, so it must be chosen here first
        if (personId.equals("null")) {
            // Shows a message and adds nothing.
            MessDlg.simpleMess(this, getString(R.string.strSelPerson));
            return;
        }
        // Picks both the titles and the kinds, so receiving and paying kinds are never mixed.
        boolean receive = docKind.equals(AccDoc.CDebit) || docKind.equals(AccDoc.CRetBuy);
        int arrId = receive ? R.array.MoneyGet : R.array.MoneyGive;
        String[] money = getResources().getStringArray(arrId);
        String[] discount = getResources().getStringArray(R.array.DiscountLst);
        // Titles and kinds are parallel arrays: the first three money entries, then one discount
        // entry. The hidden positions are read for the money array id and applied to all four
        // indexes.
        String[] titles = {money[0], money[1], money[2], receive ? discount[0] : discount[1]};
        String[] kinds = receive
                ? new String[]{AccDoc.CCashIn, AccDoc.CChequeIn, AccDoc.CBankTranIn, AccDoc.CDiscountGive}
                : new String[]{AccDoc.CCashOut, AccDoc.CChequeOut, AccDoc.CBankTranOut, AccDoc.CDiscountGet};
        List<Integer> hidden = MessDlgPrv.getHiddenElmAdap(arrId);
        ArrayList<String> shownTitles = new ArrayList<>();
        ArrayList<String> shownKinds = new ArrayList<>();
        // Both arrays are filtered together, so a dialog choice indexes payKinds directly.
        // Example: if index 1 is hidden, the shown entries are cash, bank and discount, and choice
        // 1 gives the bank kind.
        for (int i = 0; i < titles.length; i++) {
            if (!hidden.contains(i)) {
                shownTitles.add(titles[i]);
                shownKinds.add(kinds[i]);
            }
        }
        // Kept in a field because the choice comes back later, in choiceAction.
        payKinds = shownKinds.toArray(new String[0]);
        // The position is -1 because this menu is not tied to a row.
        MessDlg.choiceMess(this, CMNU_ADD_PAYMENT, "-1", -1,
                FloatMnuFactory.createArray(this, shownTitles.toArray(new String[0])), this,
                R.string.strAddPayment);
    }

    /**
     * Opens the payment screen of the kind without storing: a new payment (doc null) or the
     * payment at pos. The result comes back under ITranConst.CAccDoc_Result.
     */
    private void openPayment(String kind, int pos, AccDoc doc) {
        Intent in = AccDocIntentFactory.get_IntentFromKind(kind, this);
        if (doc == null) {
            // A new payment gets only its kind, while an existing one is passed whole under "6"
            // and opened as VIEW.
            in.putExtra("1", "NEW");
            in.putExtra("4", kind);
        } else {
            in.putExtra("1", "VIEW");
            in.putExtra("6", doc);
        }
        in.putExtra("2", personId);
        // No parent id is given; the payments are written with the invoice in storeInvoice through
        // InvoicePayments.
        in.putExtra("3", "null");
        in.putExtra(CApplyTran, false);
        // The position is echoed back in the result: -1 adds a payment, and any other value
        // replaces the payment there.
        in.putExtra("ActInvPay.CPos", pos);
        //read by ActDiscount only
        in.putExtra(ActDiscount.PERCENT_DISCOUNT, true);
        // The current invoice amount, which a percentage discount is computed from.
        in.putExtra(ActDiscount.TOTAL_PRICE, StrPross.parseDouble(binding.edtAmount.getText().toString()));
        startActivityForResult(in, CREQ_PAYMENT);
    }

    /**
     * Reloads the article definition by id for the row screen, and sends the row and its position
     * so putRow replaces it instead of adding.
     */
    private void editRow(int pos) {
        try {
            Article article = articles.get(pos);
            Intent in = rowMng.getAddItemIntent(this);
            in.putExtra(ActAddArticle.CARTICLE_OBJ, ArticleDef.createArticle(article.getId()));
            in.putExtra(ActAddArticle.CARTICLE_ROW, article);
            in.putExtra(ActAddArticle.CARTICLE_ROW_POS, pos);
            startActivityForResult(in, CREQ_ROW);
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Builds the row from the Bundle of ActAddArticle; a position of -1 adds a new row.
     */
    private void putRow(Bundle b) {
        ArticleDef artDef = (ArticleDef) b.getSerializable(ActAddArticle.CARTICLE_OBJ);
        // The multiplier is computed by InvoiceRowMng.calcMulti from the same Bundle and
        // definition, not read from it.
        Article article = rowMng.rowCreateArticle(artDef,
                b.getDouble(ActAddArticle.COUNT),
                b.getString(ActAddArticle.UNIT),
                InvoiceRowMng.calcMulti(b, artDef, this),
                b.getDouble(ActAddArticle.PRICE),
                b.getDouble(ActAddArticle.ROW_DISCOUNT),
                b.getString(ActAddArticle.ROW_DESC),
                b.getDouble(ActAddArticle.ROW_VAT_PERCENT),
                b.getDouble(ActAddArticle.ROW_VAT_VAL),
                artDef.getVATIncluded());
        // Picked articles arrive without a position, so they reach this with -1 and are appended.
        int pos = b.getInt(ActAddArticle.CARTICLE_ROW_POS, -1);
        if (pos == -1) {
            articlesAdap.add(article);
        } else {
            // Remove then insert at the same index keeps the row order; each call fires the
            // observer.
            articlesAdap.remove(pos);
            articlesAdap.add(article, pos);
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        if (reqCode == CREQ_PICK_ARTICLE && resCode == RESULT_OK) {
            Intent in = rowMng.getAddItemIntent(this);
            // Only the definition is sent, so the row screen opens empty for a new row.
            in.putExtra(ActAddArticle.CARTICLE_OBJ, data.getSerializableExtra(ActInventory.CSelectedItem));
            startActivityForResult(in, CREQ_ROW);
        } else if (reqCode == CREQ_ROW && resCode == RESULT_OK) {
            try {
                putRow(data.getBundleExtra(ActAddArticle.C_BUNDLE));
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        } else if (reqCode == CREQ_PAYMENT && resCode == RESULT_OK) {
            // The payment document returned unsaved under CAccDoc_Result.
            AccDoc pay = (AccDoc) data.getSerializableExtra(CAccDoc_Result);
            int pos = data.getIntExtra("ActInvPay.CPos", -1);
            if (pos == -1) {
                paymentsAdap.add(pay);
            } else {
                paymentsAdap.remove(pos);
                paymentsAdap.add(pay, pos);
            }
        } else if (reqCode == CREQ_SMS_EXPORT && resCode == RESULT_OK) {
            try {
                // The SMS counts the stored remain the same way the other exports do.
                new SMSCreatorInvoice(this, readAccDoc(), articles, payments, getKindTitle(),
                        PrefMng.getInvoiceSMSHeader(this), PrefMng.getInvoiceSMSFooter(this),
                        oldInvRemain, PrefMng.getSMSExport_UseDefApp(this)).runRepGeneration();
            } catch (Exception e) {
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        } else {
            // Any other request lands here, as do cancelled results of the requests above.
            super.onActivityResult(reqCode, resCode, data);
        }
    }

    @Override
    public void choiceAction(int theOperation, int choice, String id, int pos) {
        if (theOperation == CMNU_ROW) {
            if (choice == COptEdit)
                editRow(pos);
            else if (choice == COptDel)
                articlesAdap.remove(pos);
        } else if (theOperation == CMNU_PAYMENT) {
            if (choice == COptEdit)
                openPayment(payments.get(pos).getDocKind(), pos, payments.get(pos));
            else if (choice == COptDel)
                paymentsAdap.remove(pos);
        } else if (theOperation == CMNU_ADD_PAYMENT) {
            // choice indexes the filtered payKinds built in showPaymentKinds.
            openPayment(payKinds[choice], -1, null);
        }
    }

    @Override
    public void yesAction(int theOperation, String id, int pos) {
    }

    @Override
    public void noAction(int theOperation, String id, int pos) {
    }

    @Override
    public void datesSelected(int theOperation, int pos, String date1, String date2) {
    }

    /**
     * MoreFun's payment app answers the POS print here (its library needs the printing screen to
     * listen); there is nothing to do then.
     */
    @Override
    public void onReceiveResult(Bundle bundle) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_act_invoice, menu);
        // Both menus are inflated, so the store item and the export items share the bar.
        getMenuInflater().inflate(R.menu.activity_act_invoice_export, menu);
        // The pocket printer is for phones, the built-in printer for POS terminals.
        menu.findItem(R.id.pocketPrn).setVisible(!PrefMng.isPOSDevice());
        menu.findItem(R.id.posPrn).setVisible(PrefMng.isPOSDevice());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Storing is the only path that writes to the database; the export items never store.
        if (id == R.id.store) {
            // Once the demo limit is passed, nothing is stored.
            if (!LocalPurchaseMng.isDemoLimitPassed(this))
                storeInvoice();
            return true;
        } else if (id == R.id.smsOut) {
            startActivityForResult(new Intent(this, ActInvoiceSMSConfig.class), CREQ_SMS_EXPORT);
            return true;
        } else if (id == R.id.pdfOut || id == R.id.pdfRollOut || id == R.id.htmlOut
                || id == R.id.imgOut || id == R.id.pocketPrn || id == R.id.posPrn) {
            // Every export id listed goes through exportInvoice.
            exportInvoice(id);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exports the invoice as it stands on screen, stored or not.
     */
    private void exportInvoice(int id) {
        try {
            // Validation failures throw here, so an invalid invoice shows an error instead of
            // exporting.
            AccDoc accDoc = readAccDoc();
            String kindTitle = getKindTitle();
            if (id == R.id.pdfOut) {
                new PDFCreatorInvoiceA4(accDoc, articles, kindTitle, this, oldInvRemain, payments)
                        .runRepGeneration();
            } else if (id == R.id.pdfRollOut) {
                new PDFCreatorInvoiceRoll(accDoc, articles, kindTitle, this, oldInvRemain, payments)
                        .runRepGeneration();
            } else if (id == R.id.htmlOut) {
                // The HTML is made for the person and offered for sharing by email, with an empty
                // address when the person has none.
                Person person = Person.createPerson(personId);
                HTMLCreatorInvoice html = new HTMLCreatorInvoice(person);
                html.createHTML(accDoc, articles, kindTitle, ActPref.getInvoiceFooter(this), this,
                        payments, oldInvRemain);
                String email = person.getEmail() == null ? "" : person.getEmail();
                HTMLCreator.shareHTML(this, email,
                        getString(R.string.emailSubjectInvShare) + " " + accDoc.getDocNum(),
                        getString(R.string.emailBodyInvShare), html.getFile());
            } else if (id == R.id.imgOut) {
                new BitmapInvoice(this, accDoc, articles, payments, kindTitle, oldInvRemain,
                        BitmapOutput.ACTION_SHARE, null).runRepGeneration();
            } else if (id == R.id.posPrn) {
                // Some terminals call back after printing; the invoice has nothing to do then.
                new BitmapInvoice(this, accDoc, articles, payments, kindTitle, oldInvRemain,
                        BitmapOutput.ACTION_PRINT, () -> { }).runRepGeneration();
            } else if (id == R.id.pocketPrn) {
                // Without the purchase, the purchase screen opens and nothing is printed.
                if (!LocalPurchaseMng.isPurchased(this, "anrdAcuntWoosimPrint")) {
                    Intent intent = new Intent(this, ActPurchaseFeature.class);
                    intent.putExtra("ActPurchaseFeature.CSKUToBuy", "anrdAcuntWoosimPrint");
                    startActivity(intent);
                    return;
                }
                // Stops without printing when Bluetooth is off.
                if (!Tools.isBlueToothOn(this))
                    return;
                WoosimPrnFactory.createPrnMng(this, null, WoosimPrnFactory.createInvoicePrinter(
                        this, accDoc, articles, kindTitle, oldInvRemain, payments));
            }
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * The invoice on screen; the validator rejects it without number, amount or person.
     */
    protected AccDoc readAccDoc() throws Exception {
        // Shared by storing and the exports, so an export shows exactly what would be stored.
        String inDate = getEdtInDateVal();
        // A new document gets its time from the chosen date; an edited one keeps its own.
        if (newChg.equals("NEW"))
            aInTime = Tools.getTime(this, inDate);
        // The date on screen is both the entry date and the document date, and the third
        // description is empty.
        return createAccDoc(inDate, inDate, binding.docNum.getText().toString(),
                binding.edtAmount.getText().toString(), binding.edtDesc.getText().toString(),
                binding.edtDesc2.getText().toString(), "");
    }

    /**
     * Writes the invoice with its rows and payments in one transaction, replacing the edited
     * one or the converted pre-invoice, and closes the screen.
     */
    protected void storeInvoice() {
        // readAccDoc runs before the transaction, so a validation error never opens one.
        try {
            AccDoc accDoc = readAccDoc();
            // Nothing is committed unless setTransactionSuccessful is reached, and endTransaction
            // in finally closes the transaction on both paths. Any exception from the deletes or
            // the insert therefore leaves the stored data as it was.
            DBConn.getWritableDB().beginTransaction();
            try {
                // The old document or pre-invoice is removed first, so the new one replaces it
                // inside the same transaction.
                if (newChg.equals("EDIT"))
                    delOldDoc();
                else if (preInvId != null)
                    AccDocFactoryTmp.createAccDoc(preInvId).deleteDoc();
                // The stock rows and the payments are written through the IAccDocRelated objects
                // passed with the invoice.
                accDoc.insertToDB(new IAccDocRelated[]{
                        createInvenTran(newChg.equals("EDIT")),
                        new InvoicePayments(payments, personId)});
                // An edited invoice keeps its number, so only a new one advances the counter.
                if (newChg.equals("NEW"))
                    saveInvoiceNO(accDoc.getDocNum());
                DBConn.getWritableDB().setTransactionSuccessful();
            } finally {
                DBConn.getWritableDB().endTransaction();
            }
            // Runs only after the commit, so other screens refresh only for data that was stored.
            notifyLists();
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    /**
     * Arguments in the order readAccDoc passes them: entry date, document date, number, amount
     * and the three descriptions.
     */
    protected AccDoc createAccDoc(String inDate, String docDate, String docNum, String amount,
                                  String desc, String desc2, String desc3) throws Exception {
        // The id is always "-1": a new row is inserted even for an edit, after delOldDoc removes
        // the old one.
        return new AccDocInvoice("-1", personId, invoiceId, docKind, inDate, docNum, docDate,
                amount, desc, desc2, desc3, validator, aInTime);
    }

    /**
     * Stock rows of the invoice; they update prices as UpdatePriceFactory decides. An edited
     * invoice does not average the buy price again.
     */
    protected IAccDocRelated createInvenTran(boolean isEdit) {
        // isEdit is true only for EDIT and goes to UpdatePriceFactory with the kind.
        return new InvenTran(articles, UpdatePriceFactory.getInstance(this, docKind, isEdit));
    }

    protected ArrayList<Article> getArticles() {
        // Rows of the stored invoice by docID; a subclass can read them from elsewhere.
        return InvenTran.getArticles(docID);
    }

    protected AccDoc loadAccDocFromDB() {
        return AccDocFactory.createAccDoc(docID);
    }

    protected ArrayList<AccDoc> loadPaymentsFromDB() throws Exception {
        // Child documents of the invoice, used as its payments list.
        return AccDocFactory.createChildsAccDoc(docID);
    }

    /**
     * Deletes the payments of the edited invoice, then the invoice; its stock rows go with it.
     */
    protected void delOldDoc() throws Exception {
        // Children first, then the invoice itself.
        for (AccDoc pay : AccDocFactory.createChildsAccDoc(docID))
            pay.deleteDoc();
        AccDocFactory.createAccDoc(docID).deleteDoc();
    }

    /**
     * Message shown by notifyLists after a store; subclasses can replace it.
     */
    protected String getStoredMess() {
        return getString(R.string.docSaved);
    }

    /**
     * Notify other activities such as the person list, person transactions, the daily book, the
     * cash box, cheque reports, the stock report and the pre-invoice list to refresh their list
     */
    @Override
    public void notifyLists() {
        // The message is shown here, so notifyLists is called only after a successful store.
        Toast.makeText(this, getStoredMess(), Toast.LENGTH_SHORT).show();
        UIRefresher.setActPersonLst(true);
        UIRefresher.setActPersonTran(true);
        UIRefresher.setActDailyBook(true);
        UIRefresher.setActHolderReport(true);
        UIRefresher.setActReportChequeIn(true);
        UIRefresher.setActReportChequeOut(true);
        UIRefresher.setActDetailProfit(true);
        UIRefresher.setActPreSellInv(true);
    }
}
