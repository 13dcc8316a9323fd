/*
 * Extends ActTranSmsConfig with a row-count field: the stored top report row count is shown on
 * load, then parsed from the field and saved.
 */
package ilia.anrdAcunt.ui;

import android.widget.EditText;

import ilia.anrdAcunt.util.PrefMng;

public class ActLstSMSConfig extends ActTranSmsConfig {
    protected void setLayout() {
        setContentView(R.layout.activity_act_lst_sms_config);
        setTitle(R.string.strRepSMS);
        loadTitle();
    }

    protected void loadAdditionalUIs() {
        ((EditText) findViewById(R.id.edtTranCount)).setText(Integer.toString(PrefMng.getTopRepRows(this)));
    }

    protected void saveOtherUIs() {
        EditText edtTranCount = findViewById(R.id.edtTranCount);
        // Fallback when parsing fails: an empty field or "abc" saves 15, while "20" saves 20.
        int count = 15;
        try {
            count = Integer.parseInt(edtTranCount.getText().toString());
        } catch (Exception e) {
        }

        PrefMng.saveTopRepRows(this, count);
    }
}
