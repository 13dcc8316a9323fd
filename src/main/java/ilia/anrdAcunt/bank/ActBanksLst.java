/*
 * Lists banks or cash boxes, depending on the CShowMode extra ("1" for bank, "2" for cash).
 * Tapping a row returns its id as text together with the caller's CPos value. Every query starts
 * with "kind = N" built from that extra, and the search box adds a bankName match. A long press
 * offers edit or delete. Delete asks for confirmation and is refused when the bank has data.
 * UIRefresher's flag makes onResume requery when it is set.
 */
package ilia.anrdAcunt.bank;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.UIRefresher;
import ilia.anrdAcunt.util.HlpListActivity;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.ChoiceAdapter;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.IRefreshable;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActBanksLst extends HlpListActivity
        implements IFeedback, IRefreshable,IListChanger {

    // rowType=1 Bank
    // rowType=2 Cash
    public static final String CShowMode="ActBanksLst.CShowMode";
    public static final String CPos="ActBanksLst.CPos";
    public static final String CChosenBank_Cash="ActBanksLst.CChosenBank_Cash";
    private static final int CHlpChangeDateThreshould=1;

    private SimpleCursorAdapter adap=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_banks_lst);
        setTitle(R.string.bankSel);
        showActionBar();
        // The flag is cleared because the list is loaded fresh just below.
        UIRefresher.setActBanksLst(false);
        setResult(RESULT_CANCELED);
        adap = getAdapter(Bank.select(getKindClause()));
        ListView lv = (ListView) findViewById(android.R.id.list);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
                String [] strO=getStrOptions();
                Integer []imgO=getImgOptions();
                // choiceAction treats type 0 as edit and type 1 as delete. This matches the order
                // of the two option lists built here.
                MessDlg.choiceMess(ActBanksLst.this,2,Long.toString(id),pos,new ChoiceAdapter(ActBanksLst.this,strO,imgO),
                        ActBanksLst.this);
                return true;
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent rV=new Intent();
                rV.putExtra(CChosenBank_Cash,Long.toString(id));
                // The caller's CPos is passed back unchanged, or -2 when it was not supplied.
                rV.putExtra(CPos,getIntent().getIntExtra(CPos,-2));
                setResult(RESULT_OK,rV);
                finish();
            }
        });

        setListAdapter(adap);
        adap.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence charSequence) {
                // afterTextChanged already passes a complete clause, so the text goes straight to
                // Bank.select.
                return Bank.select(charSequence.toString());
            }
        });

        EditText src=findViewById(R.id.inputSearch);
        src.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing Mel in bank mode filters with "kind = 1 and bankName like"
                // plus the quoted "%Mel%".
                adap.getFilter().filter(getKindClause()+" and bankName like "+ StrPross.Qoute("%"+editable.toString()+"%"));
            }
        });

        setTxtTlt();
        // Cash mode hides the search bar.
        if(getRowType().equals("2"))
            findViewById(R.id.laySearch).setVisibility(View.GONE);
    }

    private SimpleCursorAdapter getAdapter(Cursor c){
        // Bank rows use item3 to show name, account number and balance. Cash rows use item2 to
        // show only name and balance.
        if (this.getRowType().equals("1")) {
            return new SimpleCursorAdapter(this, R.layout.item3, c,
                    new String[]{"bankname", "accountNO", "balance"},
                    new int[]{R.id.rowData, R.id.rowDet, R.id.rowMoney});
        }else {
            SimpleCursorAdapter rV = new SimpleCursorAdapter(this, R.layout.item2, c,
                    new String[]{"bankname", "balance"}, new int[]{R.id.rowData, R.id.rowMoney});
            rV.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Cursor cursor, int i) {
                    boolean rV=false;
                    // The cash row stored under defCashName is shown with the
                    // dispaly_buysellDefBank label. Returning false lets the adapter bind every
                    // other view as usual.
                    if(view.getId()==R.id.rowData && cursor.getString(cursor.getColumnIndex("bankname")).equals(getString(R.string.defCashName))){
                        ((TextView)view).setText(getString(R.string.dispaly_buysellDefBank));
                        rV=true;
                    }
                    return rV;
                }
            });
            return rV;
        }
    }

    private Integer[] getImgOptions(){
        List<Integer> lst = new ArrayList<Integer>();
        lst.add(R.drawable.edit_black);
        lst.add(R.drawable.del);
        // The drawables must stay in the same order as the labels in getStrOptions.
        return lst.toArray(new Integer[lst.size()]);

    }

    private String[] getStrOptions(){
        List<String> lst = new ArrayList<String>();
        lst.add(getString(R.string.edit));
        lst.add(getString(R.string.del));
        return lst.toArray(new String[lst.size()]);
    }

    private void setTxtTlt(){
        // The show mode number indexes titles directly: 1 gives bankSel, 2 gives cashSel and 0
        // gives "-". Any value outside 0 to 2 throws.
        int type=Integer.parseInt(getRowType());
        String[] titles=new String[3];
        titles[0]= "-";
        titles[1]= getString(R.string.bankSel);
        titles[2]= getString(R.string.cashSel);
        setTitle(titles[type]);
    }

    @Override
    protected void onResume() {
        // The list is requeried only when another screen has set the flag. The flag is cleared
        // first.
        if(UIRefresher.isActBanksLst()){
            UIRefresher.setActBanksLst(false);
            refreshInfo();
        }
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only bank mode offers the new-bank menu item.
        if(getRowType().equals("1"))
            getMenuInflater().inflate(R.menu.activity_act_banks_lst, menu);
        return true;
    }

    @Override
    public void choiceAction(int reason, int type, String ID, int position) {
        switch(type){
            case 0 :
                Intent dc = new Intent(this, ActNewBank.class);
                // actState 1 together with bankID opens ActNewBank to edit this row. The options
                // menu uses actState 2 instead.
                dc.putExtra("actState", 1);
                dc.putExtra("bankID", ID);
                startActivity(dc);
                break;
            case 1:
                 // The confirmation uses reason -1, and the answer arrives in yesAction or
                 // noAction with the same id and position.
                 MessDlg.yesNoDlg(this, -1,ID,position,this);
                 break;
            default:
                break;
        }
    }

    @Override
    public void notifyLists() {}

    @Override
    public void refreshInfo() {
        // The search filter is rebuilt the same way as in the text watcher, so a refresh keeps the
        // current search.
        EditText src=findViewById(R.id.inputSearch);
        if(src.getText().length()>0){
            adap.changeCursor(Bank.select(getKindClause()+" and BankName like "+ StrPross.Qoute("%"+src.getText()+"%")));
        }else{
            adap.changeCursor(Bank.select(getKindClause()));
        }
        notifyLists();
    }

    @Override
    public void yesAction(int reason, String ID, int position) {
        // Banks that have data cannot be deleted; the user only sees a message.
        if(Bank.hasData(ID)){
            MessDlg.simpleMess(this,getString(R.string.strBankCantDel));
        }else{
            Bank.delete(ID);
            refreshInfo();
        }
    }

    @Override
    public void noAction(int reason,String ID, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.newBank) {
            Intent dc = new Intent(this, ActNewBank.class);
            dc.putExtra("actState", 2);
            // The current show mode is forwarded as CCashOrBank.
            dc.putExtra("CCashOrBank",this.getRowType());
            startActivity(dc);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private String getRowType(){
        return getIntent().getStringExtra(CShowMode);
    }

    private String getKindClause(){
        // Parsing the extra to a number means a missing or non-numeric CShowMode throws here
        // before any query runs.
        return "kind = " + Integer.parseInt(getRowType());
    }

    @Override
    public void datesSelected(int reason,int DateFromOrTo,String fDate, String tDate) {
    }
}
