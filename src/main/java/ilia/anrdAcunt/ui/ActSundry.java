/*
 * Prepares the sundry transaction screen on top of ActCashBase. It adds thousand separators to the
 * amount field, picks the title from SundryLst by docKind ("13" gives the first entry, "14" the
 * second, anything else keeps the current title) and focuses the person name field for a new
 * transaction.
 */
package ilia.anrdAcunt.ui;

import android.widget.EditText;

import org.jalsadex.anrdlib.util.ThousandSep;

public class ActSundry extends ActCashBase {

    @Override
    protected void arrangeUI() {
        EditText edtToPrice = (EditText) findViewById(R.id.edtAmount);
        edtToPrice.addTextChangedListener(new ThousandSep(edtToPrice));

        String[] arr = getResources().getStringArray(R.array.SundryLst);

        if (docKind.equals("13"))
            setTitle(arr[0]);

        else if (docKind.equals("14"))
            setTitle(arr[1]);

        if (personId.equals("null")) { // new trans
            EditText edtPName = (EditText) findViewById(R.id.edtPersonName);

            if (edtPName != null)
                edtPName.requestFocus();
        }
    }

}
