/*
 * Lets the user choose how buy prices are updated and stores that choice as one integer
 * preference. onCreate reads the stored code and shows it as one radio button plus the rounding
 * checkbox. Pressing save turns the radio and checkbox state back into a code, stores it and
 * closes the screen. The codes are 1 for no change, 2 or 4 for average (rounded or precise) and 3
 * or 5 for latest (rounded or precise).
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

public class ActSetBuyPrice extends HlpAppCompat implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buy_price_config);
        setTitle(R.string.strPrefBuyPrice);

        TextView title = (TextView) findViewById(R.id.txtTitle);
        CharSequence st = getTitle();
        // A null or empty title hides the title view instead of leaving an empty header.
        if (st != null && st.length() > 0)
            title.setText(st);
        else
            title.setVisibility(View.GONE);

        findViewById(R.id.btnSaveUpdateMethod).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);

        // If the stored code is not 1 to 5, no radio is checked and the checkbox keeps its layout
        // default.
        int method = PrefMng.getBuyUpdateMethod(this);

        CheckBox chkRound = (CheckBox) findViewById(R.id.chkRound);
        RadioButton radNoChange = (RadioButton) findViewById(R.id.radNoChange);
        RadioButton radAvg = (RadioButton) findViewById(R.id.radAvg);
        RadioButton radLatest = (RadioButton) findViewById(R.id.radLatest);

        // 1: no change, 2: average rounded, 4: average precise, 3: latest rounded, 5: latest precise
        if (method == 1) {
            radNoChange.setChecked(true);
            // The no-change code carries no rounding choice, so the checkbox is simply shown
            // ticked.
            chkRound.setChecked(true);

        } else if (method == 2) {
            radAvg.setChecked(true);
            chkRound.setChecked(true);

        } else if (method == 4) {
            radAvg.setChecked(true);
            chkRound.setChecked(false);

        } else if (method == 3) {
            radLatest.setChecked(true);
            chkRound.setChecked(true);

        } else if (method == 5) {
            radLatest.setChecked(true);
            chkRound.setChecked(false);

        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnSaveUpdateMethod) {
            CheckBox chkRound = (CheckBox) findViewById(R.id.chkRound);
            RadioButton radNoChange = (RadioButton) findViewById(R.id.radNoChange);
            RadioButton radAvg = (RadioButton) findViewById(R.id.radAvg);
            RadioButton radLatest = (RadioButton) findViewById(R.id.radLatest);

            // No change ignores the checkbox and always saves 1. If no radio is checked, nothing
            // is saved but the screen still closes.
            if (radNoChange.isChecked()) {
                PrefMng.saveBuyUpdateMethod(this, 1);

            } else if (radAvg.isChecked()) {
                if (chkRound.isChecked())
                    PrefMng.saveBuyUpdateMethod(this, 2);

                else
                    PrefMng.saveBuyUpdateMethod(this, 4);

            } else if (radLatest.isChecked()) {
                if (chkRound.isChecked())
                    PrefMng.saveBuyUpdateMethod(this, 3);

                else
                    PrefMng.saveBuyUpdateMethod(this, 5);
            }

            finish();

        } else {
            // Only the cancel button reaches this branch, which closes without saving.
            finish();
        }
    }

}
