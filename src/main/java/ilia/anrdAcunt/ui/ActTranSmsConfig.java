/*
 * A dialog screen for the text used when exporting transactions: header, footer, how many
 * transactions to include, and whether to use SMS or email. onCreate loads each value from PrefMng
 * through protected hooks, and send saves the values back through matching hooks before returning
 * RESULT_OK. Overriding these hook pairs changes the layout and what is loaded and saved without
 * touching the click flow.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import ilia.anrdAcunt.util.HlpDlgAct;
import ilia.anrdAcunt.util.PrefMng;

public class ActTranSmsConfig extends HlpDlgAct implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups fail.
        setLayout();
        setTitle(R.string.title_activity_act_tran_sms_config);
        loadTitle();

        // Sets the default result so that cancel or back reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        EditText edtHeader = (EditText) findViewById(R.id.edtSmsTlt);
        EditText edtFooter = (EditText) findViewById(R.id.edtEndNote);

        edtHeader.setText(getHeaderStr());
        edtFooter.setText(getFooterStr());

        loadAdditionalUIs();

        findViewById(R.id.btnSend).setOnClickListener(this);
        findViewById(R.id.btnCan).setOnClickListener(this);

        if (PrefMng.getSMSExport_UseDefApp(this)) {
            RadioButton rad = (RadioButton) findViewById(R.id.radSMS);
            rad.setChecked(true);
        } else {
            RadioButton rad = (RadioButton) findViewById(R.id.radEmail);
            rad.setChecked(true);
        }

    }

    protected void loadAdditionalUIs() {
        EditText edtTransCount = (EditText) findViewById(R.id.edtTranCount);
        edtTransCount.setText(Integer.toString(PrefMng.getLastTransCount(this)));
    }

    protected String getFooterStr() {
        return PrefMng.getLastTransFooter(this);
    }

    protected String getHeaderStr() {
        return PrefMng.getLastTransHeader(this);
    }

    protected void setLayout() {
        setContentView(R.layout.activity_act_tran_sms_config);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSend) {
            EditText edtH = (EditText) findViewById(R.id.edtSmsTlt);
            saveHeader(edtH);

            edtH = (EditText) findViewById(R.id.edtEndNote);
            saveFooter(edtH);

            // Runs before setResult so every value is stored by the time the caller sees
            // RESULT_OK.
            saveOtherUIs();

            RadioButton rad = (RadioButton) findViewById(R.id.radSMS);
            PrefMng.saveSMSExport_UseDefApp(this, rad.isChecked());
            setResult(RESULT_OK);
            finish();

        } else if (v.getId() == R.id.btnCan) {
            finish();
        }
    }

    protected void saveOtherUIs() {
        EditText edtTransCount = (EditText) findViewById(R.id.edtTranCount);
        int lastTransCount;

        try {
            // Any text that is not a number, such as "" or "abc", falls back to 3. A negative
            // number is stored as typed.
            lastTransCount = Integer.parseInt(edtTransCount.getText().toString());
        } catch (Exception ex) {
            lastTransCount = 3;
        }

        PrefMng.saveLastTransCount(this, lastTransCount);
    }

    protected void saveFooter(EditText edtH) {
        PrefMng.saveLastTransFooter(this, edtH.getText().toString());
    }

    protected void saveHeader(EditText edtH) {
        PrefMng.saveLastTransHeader(this, edtH.getText().toString());

    }

}
