/*
 * Edits one invoice row for an article. onCreate wires the buttons and input watchers,
 * setupRowDiscountVAT shows the discount, VAT and description fields according to preferences, and
 * fillBoxes loads either an existing row or the article's defaults. Changing the unit spinner
 * converts the price between the two units using the article's multiplier. On Add, onClick
 * validates the entries, turns a percent discount into money, computes the VAT value and returns
 * every field in a Bundle under C_BUNDLE with RESULT_OK. The settings button opens the
 * discount-type screen, and onActivityResult converts the current discount to the new type.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ilia.anrdAcunt.reportingFilters.InvenImgsCache;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleDef;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.NumberInput;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;
import org.jalsadex.anrdlib.util.ToolsLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActAddArticle extends HlpAppCompat implements View.OnClickListener {

    /**
     * Incoming extras: the ArticleDef being entered, and an optional existing Article row that
     * switches the screen into edit mode. The first key also names the article in the result
     * bundle.
     */
    public final static String CARTICLE_OBJ = "ActAddArticle.CARTICLE_OBJ";
    public final static String CARTICLE_ROW = "ActAddArticle.CARTICLE_ROW";
    /**
     * Row position and database id are copied unchanged from the incoming intent into the result;
     * each is -1 when the caller sent none.
     */
    public final static String CARTICLE_ROW_POS = "ActAddArticle.CARTICLE_ROW_POS";
    public final static String CARTICLE_ROW_DB_ID = "ActAddArticle.CARTICLE_ROW_DBID";

    /**
     * Key of the result Bundle; the keys below name its entries.
     */
    public final static String C_BUNDLE = "ActAddArticle.C_BUNDLE";
    public final static String COUNT = "ActAddArticle.COUNT";
    public final static String UNIT = "ActAddArticle.UNIT";
    public final static String SPN_SEL_ITEM_POS = "ActAddArticle.SPN_SEL_ITEM_POS";
    public final static String PRICE = "ActAddArticle.PRICE";
    public final static String ROW_DISCOUNT = "ActAddArticle.ROW_DISCOUNT";
    public final static String ROW_VAT_PERCENT = "ActAddArticle.ROW_VAT_PERCENT";
    public final static String ROW_VAT_VAL = "ActAddArticle.ROW_VAT_VAL";
    public final static String ROW_DESC = "ActAddArticle.ROW_DESC";

    protected ArticleDef articleDef;
    protected Article articleRow;
    /**
     * Counts spinner selection callbacks so that the first one, fired when the layout is first
     * shown, does not recalculate the price.
     */
    private int eventCountSpn = 0;

    private static final int REQ_ROW_DISCOUNT_PREF = 100;
    /**
     * Each discount watcher is created once and swapped in when the discount type changes, so only
     * one formats the field at a time.
     */
    private NumberInput numberInputDiscount; private ThousandSep thousandSepDiscount;
    private NumberInput numberInputVAT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_add_article);
        // Set first so that leaving by Back, or by any path other than Add, reports a cancel.
        setResult(RESULT_CANCELED);
        findViewById(R.id.btnAdd).setOnClickListener(this);
        findViewById(R.id.btnCan).setOnClickListener(this);
        findViewById(R.id.btnSetting).setOnClickListener(this);
        findViewById(R.id.cardImg).setOnClickListener(this);
        EditText edit = (EditText) findViewById(R.id.edtCount);
        // Starts with the count saved from the last added row and selects it so typing replaces
        // it.
        edit.setText(PrefMng.getInvDefRowCount(this));
        edit.addTextChangedListener(new NumberInput(edit));
        edit.selectAll();
        Tools.showKeyBoard(this, edit);

        edit = (EditText) findViewById(R.id.edtPrice);
        edit.addTextChangedListener(new ThousandSep(edit));
        setupRowDiscountVAT();

        articleDef = (ArticleDef) getIntent().getSerializableExtra(CARTICLE_OBJ);
        articleRow = (Article) getIntent().getSerializableExtra(CARTICLE_ROW);
        fillBoxes();
        setSpnSelectionChanged();
    }//onCreate

    private void setupRowDiscountVAT() {
        TextView txt = (TextView) findViewById(R.id.txtDiscount);
        EditText edit = (EditText) findViewById(R.id.edtDiscount);
        ImageView btnSetting = (ImageView) findViewById(R.id.btnSetting);
        // With row discount turned off, its label, field and settings button are all hidden.
        if (!ActPref.isRowDiscountActive(this)) {
            txt.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            btnSetting.setVisibility(View.GONE);
        } else {
            // Type 1 means percent and uses plain number input; any other type means money with
            // thousand separators. The other watcher is removed first so that repeated calls from
            // onActivityResult don't stack both.
            if (PrefMng.getRowDiscountType(this) == 1) {
                txt.setText(getString(R.string.rowDiscountPercent));
                edit.removeTextChangedListener(thousandSepDiscount);
                if(numberInputDiscount==null) numberInputDiscount = new NumberInput(edit);
                edit.addTextChangedListener(numberInputDiscount);
            } else {
                txt.setText(getString(R.string.rowDiscountMoney));edit.removeTextChangedListener(numberInputDiscount);
                if(thousandSepDiscount==null) thousandSepDiscount = new ThousandSep(edit);
                edit.addTextChangedListener(thousandSepDiscount);
            }
        }

        txt = (TextView) findViewById(R.id.txtVATPercent);
        edit = (EditText) findViewById(R.id.edtVATPercent);
        // The VAT watcher is attached only on the first call, since this method runs again after
        // the discount type changes.
        if (numberInputVAT == null) {
            numberInputVAT = new NumberInput(edit);
            edit.addTextChangedListener(numberInputVAT);
        }
        if (!ActPref.isVATEnabled(this)) {
            txt.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
        }//else

        txt = (TextView) findViewById(R.id.txtDesc);
        edit = (EditText) findViewById(R.id.edtDesc);
        if (!ActPref.isDescEnabled(this)){
            txt.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        }else{//make visible
            txt.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
        }//else
    }

    private void setSpnSelectionChanged() {
        Spinner spn = ((Spinner)findViewById(R.id.spnUnit));
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (eventCountSpn++ == 0)//when layout loaded and not content changed by user
                    return;
                EditText edtPrice = (EditText) findViewById(R.id.edtPrice);
                recalcPrice(edtPrice, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }//setSpnSelectionChanged

    /**
     * Converts the price field when the unit changes; multi is how many first units make one
     * second unit. Example: with price 12000 and multi 12, choosing the first unit gives 12000 /
     * 12 = 1000, rounded to a whole number. Choosing the second unit again gives 1000 * 12 =
     * 12000, with no rounding.
     */
    private void recalcPrice(EditText edtPrice, int position) {
        double price = StrPross.parseDouble(edtPrice.getText().toString());
        double multi = StrPross.parseDouble(articleDef.getMulti());
        double newPrice = 0;
        if (position == 0) {//first unit selected
            //price is second type => second type = multi * first type
            //first type = second type / multi
            newPrice = (double) price / multi;
            newPrice = Math.round(newPrice);
        } else {//second unit selected => Price is in second unit => new Price = second * multi
            newPrice = price * multi;
        }
        edtPrice.setText(StrPross.addSeparators(newPrice));
    }//recalc

    private void fillBoxes() {
        // The image card appears only when picture listing is enabled. A cached bitmap is shown at
        // once; otherwise the cache's loader runs on a new thread and fills the ImageView.
        if(PrefMng.getInvenPicListing(this)!=0) {//show picture listing
            ((CardView) findViewById(R.id.cardImg)).setVisibility(View.VISIBLE);
            if (articleDef.getImagePath(PrefMng.getFolderTree(this)) != null &&
                    articleDef.getImagePath(PrefMng.getFolderTree(this)).length() > 0) {
                ImageView imgArticle = ((ImageView) findViewById(R.id.imgArticle));

                Bitmap bmp = InvenImgsCache.getInstance().
                        getImage(articleDef.getImagePath(PrefMng.getFolderTree(this)));
                if (bmp != null) {
                    imgArticle.setImageBitmap(bmp);
                } else {
                    new Thread(InvenImgsCache.getInstance().
                            getImageLoader(articleDef.getImagePath(PrefMng.getFolderTree(this)), imgArticle)).start();
                }
            }
        }
        ((EditText) findViewById(R.id.auArticleName)).setText(articleDef.getArticleName());
        Spinner spnUnit=fillSpn_unit();
        EditText edit = (EditText) findViewById(R.id.edtPrice);
        edit.setText(rowGetPrice());
        // In edit mode, VAT, count, unit, discount and description come from the existing row.
        if (articleRow != null) {
            ((EditText) findViewById(R.id.edtVATPercent)).setText(StrPross.readableNO(articleRow.getVATPercent()));
            edit = (EditText) findViewById(R.id.edtCount);
            edit.setText(StrPross.readableNO(articleRow.getAmount()));
            edit.selectAll();

            // The second unit is selected only when the article has two units and the row's unit
            // equals the second; otherwise the spinner stays on the first.
            if(articleDef.getArrUnits().length>1 && articleDef.getArrUnits()[1].equals(articleRow.getUnit()))
                spnUnit.setSelection(1);

            EditText edtDiscount=(EditText)findViewById(R.id.edtDiscount);
            // The stored row keeps both a percent and an amount; the one shown matches the current
            // discount type.
            if (PrefMng.getRowDiscountType(this) == 1)//percent
                edtDiscount.setText(StrPross.readableNO(articleRow.getDiscountPercent()));
            else edtDiscount.setText(StrPross.addSeparators(articleRow.getDiscountAmount()));
            ((EditText) findViewById(R.id.edtDesc)).setText(articleRow.getDesc());
        } else {
            ((EditText) findViewById(R.id.edtVATPercent)).setText(StrPross.readableNO(articleDef.getVATPercent()));
            // For a new row, when the default-unit preference is 1 and a second unit exists, the
            // second unit is selected and the sell price is converted to it. This runs before the
            // spinner listener is attached, so the conversion is not repeated.
            if(ActPref.getDefUnitVal(this)==1 && articleDef.getArrUnits().length>1) {
                spnUnit.setSelection(1);
                recalcPrice( edit, spnUnit.getSelectedItemPosition());
            }
        }
    }//fillBoxes

    /**
     * Initial price: the row's unit price when editing, otherwise the article's sell price as
     * stored.
     */
    protected String rowGetPrice(){
        if(articleRow!=null) return StrPross.addSeparators(articleRow.getUnitPrice());
        return articleDef.getSellPrice();
    }
    private Spinner fillSpn_unit() {
        return Tools.fillSpinner(R.id.spnUnit, articleDef.getArrUnits(), this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnCan) {
            EditText edtCount = (EditText) findViewById(R.id.edtCount);
            Tools.hideKeyBoard(this, edtCount);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }//btnCan
        if (v.getId() == R.id.btnAdd) {
            try {
                Bundle bundle = new Bundle();
                // Each check shows a message and returns without finishing, so the screen stays
                // open for correction.
                if (articleDef == null) {
                    MessDlg.simpleMess(this, XMLStrReader.getStr(R.string.invNoArticleSel,this));
                    return;
                }
                EditText edtCount = (EditText) findViewById(R.id.edtCount);
                if (edtCount.getText().length() == 0) {
                    MessDlg.simpleMess(this, XMLStrReader.getStr(R.string.invEnterCount,this));
                    return;
                }
                double count = StrPross.parseDouble(edtCount.getText().toString());
                EditText edtDiscount=(EditText)findViewById(R.id.edtDiscount);
                double discount = StrPross.parseDouble(edtDiscount.getText().toString());
                boolean discountIsPercent=PrefMng.getRowDiscountType(this)==1;
                if(discountIsPercent&&!Tools.isPercentValid(this,discount))
                    return;
                Spinner spnUnit = (Spinner) findViewById(R.id.spnUnit);
                String unit = spnUnit.getSelectedItem().toString();
                int spnSelPos=spnUnit.getSelectedItemPosition();
                double rowPrice = StrPross.parseDouble(((EditText) findViewById(R.id.edtPrice)).getText().toString());
                // From here on, discount is always a money amount for the whole row. Example:
                // count 3, price 1000 and 10 percent give round(3 * 1000 * 10 / 100, 2) = 300.
                if(discountIsPercent) discount=ToolsLib.round((count*rowPrice*discount/100), 2);
                double vatPercent=StrPross.parseDouble(((EditText) findViewById(R.id.edtVATPercent)).getText().toString());
                EditText edtDesc=(EditText)findViewById(R.id.edtDesc);
                String desc=edtDesc.getText().toString();
                bundle.putSerializable(CARTICLE_OBJ, articleDef);
                bundle.putDouble(COUNT, count);
                bundle.putString(UNIT, unit);
                bundle.putInt(SPN_SEL_ITEM_POS,spnSelPos);
                bundle.putDouble(PRICE, rowPrice);
                bundle.putDouble(ROW_DISCOUNT,discount);
                bundle.putDouble(ROW_VAT_PERCENT,vatPercent);
                // The VAT value is computed from the final price, the count, the money discount,
                // the VAT percent, and whether the article's price already includes VAT.
                double vatVal=Article.calcVATVAL(rowPrice, count, discount, vatPercent,
                        articleDef.getVATIncluded());
                bundle.putDouble(ROW_VAT_VAL,vatVal);
                bundle.putString(ROW_DESC,desc);
                bundle.putInt(CARTICLE_ROW_POS, getIntent().getIntExtra(CARTICLE_ROW_POS, -1));
                bundle.putLong(CARTICLE_ROW_DB_ID, getIntent().getLongExtra(CARTICLE_ROW_DB_ID, -1L));
                Intent in = new Intent();
                in.putExtra(C_BUNDLE, bundle);
                setResult(RESULT_OK, in);
                // Saves this count so the next row starts with it.
                PrefMng.saveInvDefRowCount(this, Double.toString(count));
                Tools.hideKeyBoard(this, edtDesc);
                finish();
            } catch (Exception ex) {
                MessDlg.simpleMess(this, StrPross.readableErr(ex,this));
                return;
            }
        }//if btnAdd

        else if (v.getId() == R.id.btnSetting) {
            // The result arrives in onActivityResult under REQ_ROW_DISCOUNT_PREF.
            startActivityForResult(new Intent(this, ActPrefRowDiscount.class), REQ_ROW_DISCOUNT_PREF);
        }
        else if(v.getId()==R.id.cardImg){
            Intent inn=new Intent(this,ActImageView.class);
            inn.putExtra("ActImageView.IMAGE_PATH",articleDef.getImagePath(PrefMng.getFolderTree(this)));
            startActivity(inn);
        }
    }//onClick

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode== REQ_ROW_DISCOUNT_PREF && resultCode==RESULT_OK){
            // A missing extra defaults to true, which means percent.
            int newType = data.getBooleanExtra("ActPrefRowDiscount.PERCENT_DISCOUNT_CHOSEN", true) ? 1 : 2;
            // Nothing happens if the chosen type equals the saved one, so the field keeps its
            // value.
            if(newType!=PrefMng.getRowDiscountType(this)){
                double count=StrPross.parseDouble(((EditText)findViewById(R.id.edtCount)).getText().toString());
                EditText edtDiscount=((EditText)findViewById(R.id.edtDiscount));
                double discount=StrPross.parseDouble(edtDiscount.getText().toString());
                double rowPrice = StrPross.parseDouble(((EditText) findViewById(R.id.edtPrice)).getText().toString());
                String newDiscountStr;
                if(newType==1) {//changed to percent
                    // Money to percent, to one decimal: a discount of 300 on price 1000 and count
                    // 3 gives 300 / 3000 * 100 = 10.0. A zero price or count yields 0 instead of
                    // dividing by zero.
                    double percent=rowPrice==0||count==0?0:Tools.round((discount/(rowPrice*count)*100), 1);
                    newDiscountStr=StrPross.readableNO(percent);
                    PrefMng.saveRowDiscountType(this, 1);
                } else {//changed to money
                    // Percent to money, as a whole number: 10 percent of 1000 * 3 gives 300.
                    double money=Tools.round((rowPrice*count*discount/100),0);
                    newDiscountStr=StrPross.addSeparators(money);
                    PrefMng.saveRowDiscountType(this,2);
                }
                // The type is saved before setupRowDiscountVAT so that it attaches the right
                // watcher, and the text is set afterwards so that watcher formats the converted
                // value.
                setupRowDiscountVAT();
                edtDiscount.setText(newDiscountStr);
            }//if something changed
        } else super.onActivityResult(requestCode,resultCode,data);
    }//onActivityResult

}//ActAddArticle
