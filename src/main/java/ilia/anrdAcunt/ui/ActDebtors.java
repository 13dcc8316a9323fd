/*
 * Lists persons ordered by balance, each row with a check box, and offers two actions on them. The
 * cursor from Person.selectAllByBalance feeds a ChkAdapter; tapping a row dials that person's
 * phone, and the sendSMS menu item opens an input dialog prefilled with the saved SMS template.
 * When the user accepts it, yesAction saves the text as the new template and opens one SMS compose
 * screen per checked row, with the name and balance keys filled in. Check box states are kept
 * across recreation through the saved Bundle.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import ilia.anrdAcunt.util.ChkAdapter;
import ilia.anrdAcunt.util.ConfigMng;
import ilia.anrdAcunt.util.HlpListActivity;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.StrProssPrv;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActDebtors extends HlpListActivity implements IFeedback
{
    /**
     * Request code handed to the SMS text dialog; yesAction does not read it, so every accepted
     * input dialog of this activity runs the SMS path.
     */
    private static final int CSendSMS=1;
    /**
     * Bundle key under which the adapter's check box states are saved and restored.
     */
    private static final String CArrCheckBoxes="CheckboxesSt";
    private ChkAdapter adap=null;
    private ListView lv_names=null;

    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_act_debtors);
    setTitle(R.string.title_activity_act_debtors);
    showActionBar();
    this.lv_names=(ListView)findViewById(android.R.id.list);

    //get data Cursor
    Cursor dataCur=
        Person.selectAllByBalance(this);

    // Stays null on a fresh start and is handed to ChkAdapter as is; after recreation it holds the
    // states saved in onSaveInstanceState.
    boolean aCheckBoxes[]=null;
    if(savedInstanceState!=null){
        aCheckBoxes=savedInstanceState.getBooleanArray(CArrCheckBoxes);
    }

    adap=new ChkAdapter
            (this, R.layout.item2chk, dataCur,
                    new String[]{"fullname", "balance"},
                    new int[]{R.id.rowData, R.id.rowMoney}, aCheckBoxes);

    setListAdapter(adap);

    lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            //get item data
            Cursor item=(Cursor)(lv_names.getAdapter().getItem(position));

            // Column 3 of the cursor row is read as the phone number; null becomes empty so the
            // length check below cannot throw.
            String phoneNo=item.getString(3);
            if(phoneNo==null)
                phoneNo="";
            String countryCode="";
            // The country code resource is prefixed only to a non-empty number and only outside
            // the international market; an empty number is dialled as is.
            if((phoneNo.length()>0)&&(!Tools.isInternationalMarket()))
                countryCode=XMLStrReader.getStr(R.string.countryCode);

            Tools.call(countryCode + phoneNo, ActDebtors.this);
        }
    });
}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(adap!=null){
            // Saving the states lets onCreate pass them back to the adapter, so checks survive a
            // rotation.
            outState.putBooleanArray(CArrCheckBoxes, adap.getArrCheckBoxes());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.activity_act_debtors, menu);
    return true;
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        if(id==R.id.sendSMS) {
            final ConfigMng configMng;
            String sms;
            try {
                configMng = new ConfigMng();
                // The last saved template under "smstxt" is offered, with the resource text as
                // default; any failure reading the config falls back to that same resource text.
                sms = configMng.getProperty("smstxt", XMLStrReader.getStr(R.string.smstxt));
            } catch (Exception e) {
                sms=XMLStrReader.getStr(R.string.smstxt);
            }

            // The entered text comes back as the comment argument of yesAction.
            MessDlgPrv.inputTxtDlg(this, CSendSMS,
                    XMLStrReader.getStr(R.string.smsMess),
                    XMLStrReader.getStr(R.string.smsTlt),
                    sms,
                    0, this);

        return true;
    }else{
        return super.onOptionsItemSelected(item);
    }
}

    @Override
  public void yesAction(int requestCode, String comment, int requestType) {
      // A failure to save the template is only reported; sending still goes on in the separate try
      // block below.
      try{
          //write sms text into preference
          final ConfigMng configMng = new ConfigMng();
          configMng.setProperty("smstxt", comment);
          configMng.save();
        } catch (Exception e) {
          MessDlg.simpleMess(this,
                  StrProssPrv.readableErr(e, this));
        }

        try{
        //Show progress
        ProgressBar pgBar=(ProgressBar)findViewById(R.id.pgBar);
        pgBar.setVisibility(View.VISIBLE);

        // Walks every adapter row, not only the visible ones, and acts only where the check box is
        // set.
        for(int i=0;i<adap.getCount();i++){
            if(adap.getCheckBox(i)){
                Cursor item=(Cursor)(adap.getItem(i));
                String phoneNo=item.getString(3);
                if(phoneNo==null)
                    phoneNo="";
                if((phoneNo.length()>0)&&(!Tools.isInternationalMarket()))
                    phoneNo=XMLStrReader.getStr(R.string.countryCode)+phoneNo;

                //replace key words with proper values
                String mySms =
                        comment.replace(XMLStrReader.getStr(R.string.namekey),
                                item.getString(1));
                // The name key is replaced by column 1 and the balance key by column 2, formatted
                // through crdDebStr.
                mySms = mySms.replace(XMLStrReader.getStr(R.string.balancekey),
                        StrProssPrv.crdDebStr(item.getDouble(2), this, true));

                // Each checked person gets its own ACTION_SENDTO intent with an smsto: Uri, so the
                // messaging app opens once per checked row.
                final Intent intent = new Intent(Intent.ACTION_SENDTO);        //Create Intent Object
                intent.setData(Uri.parse("smsto:" + phoneNo));  //Set Phone no and Scheme
                intent.putExtra("sms_body", mySms);                        //Set SMS Body Content
                startActivity(intent);  //Start activity
            }
        }
        //Hide progress bar
        pgBar.setVisibility(View.GONE);
    } catch (Exception e) {
        MessDlg.simpleMess(this,
                StrProssPrv.readableErr(e, this));
    }
  }

    /**
     * Declining the dialog sends nothing.
     */
    @Override
    public void noAction(int requestCode, String param, int requestType) {

    }

    @Override
    public void choiceAction(int i, int j, String title, int requestType) {

    }

    @Override
    public void datesSelected(int requestCode, int FromSelectedID, String DateFrom, String DateTo) {

    }
}
