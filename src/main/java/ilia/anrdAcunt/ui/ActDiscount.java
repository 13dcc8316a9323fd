/*
 * Provides a discount entry screen built on ActCashBase, supplying its own layout and field setup.
 * When asked, it shows a percent button that turns the typed percent into that share of the passed
 * total price, written back into the amount field.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;

public class ActDiscount extends ActCashBase {

    public static final String TOTAL_PRICE = "ActDiscount.TOTAL_PRICE";
    public static final String PERCENT_DISCOUNT = "ActDiscount.PERCENT_DISCOUNT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The percent button is wired here only when the caller sets this extra to true.
        if(getIntent().getBooleanExtra(PERCENT_DISCOUNT, false)) {
            findViewById(R.id.btnCalcPercent).setVisibility(View.VISIBLE);
            findViewById(R.id.btnCalcPercent).setOnClickListener(this);
        }
    }

    @Override
    protected void loadLayout() {
        setContentView(R.layout.activity_act_discount);
    }

    @Override
    protected void arrangeUI() {
        EditText edtAmount = (EditText) findViewById(R.id.edtAmount);
        edtAmount.addTextChangedListener(new ThousandSep(edtAmount));

        String[] discountLst = getResources().getStringArray(R.array.DiscountLst);
        // Kind "9" takes the second DiscountLst entry and "10" the first; other kinds keep the
        // current title.
        if(docKind.equals("9"))
            setTitle(discountLst[1]);
        else if(docKind.equals("10"))
            setTitle(discountLst[0]);


        // A missing extra counts as true, so these rows hide only when the caller passes false.
        if(!getIntent().getBooleanExtra("ITranConst.CApplyTran", true)) {
            findViewById(R.id.layInDate).setVisibility(View.GONE);
            findViewById(R.id.layPersonName).setVisibility(View.GONE);
        }

        if(personId.equals("null")) {
            EditText edtPersonName = (EditText) findViewById(R.id.edtPersonName);
            if(edtPersonName != null)
                edtPersonName.requestFocus();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnCalcPercent) {
            double totalPrice = getIntent().getDoubleExtra(TOTAL_PRICE, 0);
            EditText edtAmount = (EditText) findViewById(R.id.edtAmount);
            double percent = StrPross.parseDouble(edtAmount.getText().toString());

            if(!Tools.isPercentValid(this, percent))
                return;

            // Rounded to whole units, e.g. total 250000 at 12.5 percent gives 31250.
            double discountAmount = Tools.round((totalPrice * percent) / 100, 0);
            edtAmount.setText(StrPross.addSeparators(discountAmount));
        } else
            super.onClick(view);
    }
}
