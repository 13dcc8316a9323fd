/*
 * Shows a searchable list of bank definitions to pick from. It queries the bankDefinitions table,
 * filters by the search box, sorts by bankName and displays rows through BankDefAdap. Tapping a
 * row returns that row's id to the caller and closes the screen. The result stays cancelled unless
 * a row is tapped. The base report's refresh, long-click and variable-loading hooks are left
 * empty.
 */
package ilia.anrdAcunt.bank;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import ilia.anrdAcunt.reportChart.ActReports2Simple;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;

public class ActBankDefinitions extends ActReports2Simple {
    public static final String CSELBANKDEFDBID="ActBankDefinitions.CSELBANKDEFDBID";
    public static final String ONLY_OPEN_BANKING_SUPPORT="ActBankDefinitions.ONLY_OPEN_BANKING_SUPPORT";
    @Override
    public void onCreate(Bundle ins){
        super.onCreate(ins);
        setTitle(R.string.strBankLogo);
        // Leaving without tapping a row returns RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void loadVars() {
    }

    @Override
    protected void setTxtTitle() {
        TextView txtTitle=findViewById(R.id.txtTilte);
        if(txtTitle!=null){
            txtTitle.setText(getRepTitle());
            txtTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_act_bank_definitions
                , menu);
        return true;
    }

    @Override
    protected boolean handleLvLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void handleLvClick(AdapterView<?> parent, View view, int position, long id) {
        Intent rV=new Intent();
        // The adapter's row id of the tapped item is returned as a long under CSELBANKDEFDBID.
        rV.putExtra(CSELBANKDEFDBID,id);
        setResult(RESULT_OK,rV);
        finish();
    }

    @Override
    protected Cursor getCursor() {
        // The where clause ends with a space, so "order by" stays separated. When the clause is
        // empty, the query reads "select * from bankDefinitions order by bankName".
        return DBConn.getReadableDB().rawQuery("select * from bankDefinitions "+ getWhereClause() +
                "order by bankName",null);
    }

    @Override
    protected void cancelRefresh() {
    }

    @Override
    protected boolean refreshNeeded() {
        return false;
    }

    @Override
    protected String getWhereClause(){
        EditText src = (EditText)findViewById(R.id.inputSearch);
        String rV="";
        // For example, typing Mel builds " where bankName like " plus StrPross.Qoute of "%Mel%",
        // which matches any name containing Mel. An empty box adds no filter.
        if(src.getText().length()>0){
            rV=" where bankName like "+ StrPross.Qoute("%"+src.getText()+"%") +" ";
        }
        return rV;
    }

    @Override
    protected void createAdap(Cursor crs) {
        adap = new BankDefAdap(this,crs);
    }
}
