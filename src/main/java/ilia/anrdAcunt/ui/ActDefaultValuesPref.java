/*
 * Edits default values: the default unit of sale, how many past transactions to show for a person,
 * and, for POS printer type 13 only, printing by pages with a maximum page length. onCreate loads
 * the current values from ActPref and PrefMng into the controls. Save checks both numbers first
 * and returns on the first bad one, so nothing is stored partly; it then writes all four values
 * and closes. Cancel and the home button close without saving.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.MessDlg;

public class ActDefaultValuesPref extends HlpAppCompat
	    implements View.OnClickListener
{

/**
 * Called when the activity is first created.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //load UI
    setContentView(R.layout.act_pref_def_vals);
    setTitle(R.string.preDefaultVals);
    showActionBar();
    //fill the controls of the activity with presently saved values
    Tools.fillSpinner(R.id.spnDefUnits,
    		getResources().getStringArray((R.array.ARR_DEF_UNITS)), this).
    		setSelection(ActPref.getDefUnitVal(this));   		
    ((EditText)findViewById(R.id.edtPersonHistory)).
        setText(Integer.toString(ActPref.getDefTransHistory(this)));

    //Paging
    final CheckBox chkPrintByPaging =
            (CheckBox)findViewById(R.id.chkPOSPaperLen);
    chkPrintByPaging.setChecked(PrefMng.getPrintByPaging(this));
    final EditText edtMaxPageLen = (EditText)findViewById(R.id.edtPOSPaperLen);
    edtMaxPageLen.setText(Integer.toString(PrefMng.getMaxPageLen(this)));

    //PAGING Support only in some type of printers
    if(PrefMng.getPOSType()!=13) {
        // The paging controls are only hidden for other printer types; Save still parses and
        // stores their loaded values, so a stored page length outside 1 to 100000 blocks saving
        // even when it is not shown.
        chkPrintByPaging.setVisibility(View.GONE);
        edtMaxPageLen.setVisibility(View.GONE);
    }

    findViewById(R.id.btnSave).setOnClickListener(this);
    findViewById(R.id.btnCancel).setOnClickListener(this);
}

    @Override
    public void onClick(View v){
        int vID = v.getId();
        if(vID==R.id.btnSave)
        {
            EditText edtPersonHistory=
                    ((EditText)findViewById(R.id.edtPersonHistory));
            int maxHistory;
            try{
                maxHistory=
                        Integer.parseInt(edtPersonHistory.getText().toString());
                // Accepts 1 to 200; for example "0", "250" or "abc" all show wrongDefTransHistory
                // and leave every setting unchanged.
                if((maxHistory>200)||(maxHistory<=0))
                    throw new Exception();
            }catch(Exception e){
                MessDlg.simpleMess(this, getString(R.string.wrongDefTransHistory));
                return;
            }

            /* Paging */
            EditText edtPrintPageLen = (EditText)findViewById(R.id.edtPOSPaperLen);
            int maxPageLen;
            try{
                maxPageLen =
                        Integer.parseInt(edtPrintPageLen.getText().toString());
                // Accepts 1 to 100000 in the same way, with wrongPaperLen as the message.
                if((maxPageLen>100000)||(maxPageLen<=0))
                    throw new Exception();
            }catch(Exception e){
                MessDlg.simpleMess(this, getString(R.string.wrongPaperLen));
                return;
            }

            // All checks have passed by here, so the four values below are written together.
            Spinner spnDefUnits =
                    (Spinner)findViewById(R.id.spnDefUnits);
            final CheckBox chkPrintByPaging =
                    (CheckBox)findViewById(R.id.chkPOSPaperLen);
            //save default UnitOfSales
            ActPref.saveDefUnitVal(this, spnDefUnits.getSelectedItemPosition());
            //save default MaxHistory
            ActPref.saveDefTransHistory(this, maxHistory);

            //paging
            PrefMng.setPrintByPaging(this, chkPrintByPaging.isChecked());
            PrefMng.setMaxPageLen(this, maxPageLen);
            Toast.makeText(this,
                    getString(R.string.strDoneSuccessfully),
                    Toast.LENGTH_LONG).show();
            finish();
        }else if(vID==R.id.btnCancel){
            finish();
            return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen without saving, like Cancel.
        if(item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
