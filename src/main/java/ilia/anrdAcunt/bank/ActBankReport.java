/*
 * Reports bank transactions. The cursor comes from BankReport.selectAllBank using the parent's
 * two-part where clause. It is totalled by calcSum before being returned. Amounts are read from
 * column 2 and the document kind from column 7.
 */
package ilia.anrdAcunt.bank;

import android.database.Cursor;
import android.os.Bundle;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.BankReport;

public class ActBankReport extends ActHolderReport {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_act_holder_report);
    }

    @Override
    protected int getAmountIx() {
        return 2;
    }

    @Override
    protected Cursor getCursor() {
        String[] w=getWhereClause();
        Cursor c=BankReport.selectAllBank(w[0],w[1]);
        calcSum(c);
        return c;
    }

    @Override
    protected int getDocKind(Cursor crs) {
        int rV=crs.getInt(7);
        return rV;
    }

    @Override
    protected String getHolderDisplayName(){
        // In the expense app, the default bank's stored name is replaced with its display label.
        if(Tools.isExpenseApp() && holderName.equals(getString(R.string.expenseDefBank))){
            return getString(R.string.display_expenseDefBank);
        }
        return holderName;
    }
}
