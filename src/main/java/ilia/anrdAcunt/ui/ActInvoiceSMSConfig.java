/*
 * Fills ActTranSmsConfig's hooks for invoice SMS: its own layout, and header and footer text read
 * from and saved to the invoice entries in PrefMng.
 */
package ilia.anrdAcunt.ui;

import android.widget.EditText;

import ilia.anrdAcunt.util.PrefMng;

public class ActInvoiceSMSConfig extends ActTranSmsConfig {
    protected void setLayout() {
        setContentView(R.layout.activity_act_invoice_sms_config);
    }

    /**
     * This layout has no extra fields, so nothing loads here; saveOtherUIs is empty for the same
     * reason.
     */
    protected void loadAdditionalUIs() {
    }

    protected String getHeaderStr() {
        return PrefMng.getInvoiceSMSHeader(this);
    }

    protected String getFooterStr() {
        return PrefMng.getInvoiceSMSFooter(this);
    }

    protected void saveOtherUIs() {
    }

    protected void saveFooter(EditText edtFooter) {
        PrefMng.saveInvoiceSMSFooter(this, edtFooter.getText().toString());
    }

    protected void saveHeader(EditText edtHeader) {
        PrefMng.saveInvoiceSMSHeader(this, edtHeader.getText().toString());
    }
}
