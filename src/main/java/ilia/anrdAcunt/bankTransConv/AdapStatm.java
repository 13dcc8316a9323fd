/*
 * Binds each statement row to an item_web_bank_statm view. The view shows the row's date, message
 * text, amount formatted by StrPross.addSeparators and bank logo. A new marker is added when the
 * row id is above the max id that was saved in preferences when the adapter was built. The
 * bankDefId column index is looked up once in the constructor and reused for every row.
 */
package ilia.anrdAcunt.bankTransConv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.bank.BankLogos;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;

import org.jalsadex.anrdlib.util.StrPross;

public class AdapStatm extends CursorAdapter {

    private BankLogos bnkLogos = new BankLogos();
    /**
     * Read once at construction; rows with a larger _id count as new. Example: with maxId 40, row
     * 41 shows the marker and row 40 does not.
     */
    private int maxId;
    private int bankDefIdIx;

    public AdapStatm(Context ctx, Cursor c) {
        super(ctx, c, false);
        maxId = PrefMng.getWebStatmMaxId(ctx);
        bankDefIdIx = c.getColumnIndex("bankDefId");
    }

    @SuppressLint("InflateParams")
    @Override
    public View newView(Context ctx, Cursor c, ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(ctx);
        View v = li.inflate(R.layout.item_web_bank_statm, null);
        return v;
    }

    @Override
    public void bindView(View v, Context ctx, Cursor c) {

        TextView txtDate = (TextView) v.findViewById(R.id.txtDate);
        txtDate.setText(c.getString(c.getColumnIndex("datePer")));

        TextView txtSMS = (TextView) v.findViewById(R.id.smsTxt);
        txtSMS.setText(c.getString(c.getColumnIndex("desc")));

        TextView txtAmount = (TextView) v.findViewById(R.id.txtAmount);
        txtAmount.setText(StrPross.addSeparators(c.getDouble(c.getColumnIndex("tranfer_amount"))));

        ImageView imgNew = (ImageView) v.findViewById(R.id.imgNew);
        int id = c.getInt(c.getColumnIndex("_id"));
        if (id > maxId) {
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.GONE);
        }

        ImageView imgBnk = v.findViewById(R.id.imgBankLogo);
        imgBnk.setImageResource(bnkLogos.get(c.getInt(bankDefIdIx)));
    }

}
