/*
 * An activity for choosing a from/to date pair. The two edit fields start from the CDATE1_DEFAULT
 * and CDATE2_DEFAULT strings, and their labels and optional title come from extras. Touching a
 * field opens ActPickDate with that field's current date and writes the returned date back into
 * it. OK returns both field texts plus the caller's CTHE_OPERATION and CTHE_OPERATION2 values
 * unchanged, and the result is RESULT_CANCELED otherwise.
 */
package ilia.anrdAcunt.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActPickDateRange extends HlpAppCompat implements View.OnClickListener, View.OnTouchListener {

    public static final String CTITLE="ActPickDateRange.CTITLE";
    public static final String CFROM="ActPickDateRange.CFROM";
    public static final String CTO="ActPickDateRange.CTO";
    public static final String CDATE1_DEFAULT ="ActPickDateRange.CDATE1_DEFAULT";
    public static final String CDATE2_DEFAULT ="ActPickDateRange.CDATE2_DEFAULT";

    public static final String CSEL_DATE1="ActPickDateRange.CSEL_DATE1";
    public static final String CSEL_DATE2="ActPickDateRange.CSEL_DATE2";
    public static final String CTHE_OPERATION ="ActPickDateRange.CTHE_OPERATION";
    public static final String CTHE_OPERATION2="ActPickDateRange.CTHE_OPERATION2";

    private static final int CREQ_PICK_DATE1=100;
    private static final int CREQ_PICK_DATE2=101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_pick_date_range);
        // Setting cancelled up front means leaving by any path other than OK reports a cancel.
        setResult(RESULT_CANCELED);


        //dates
        DateMng dm1=null, dm2=null;
        // If either default fails to parse, both fields fall back to today, even if the first one
        // parsed.
        try{
            dm1=DateFactory.createDate(getIntent().getStringExtra(CDATE1_DEFAULT), this);
            dm2=DateFactory.createDate(getIntent().getStringExtra(CDATE2_DEFAULT), this);
        }
        catch (Exception e){
            dm1=DateFactory.createDate(this);
            dm2=DateFactory.createDate(this);
        }

        //date tags
        TextView txtTmp=findViewById(R.id.txtDate1);
        txtTmp.setText(getIntent().getStringExtra(CFROM));
        txtTmp=findViewById(R.id.txtDate2);
        txtTmp.setText(getIntent().getStringExtra(CTO));
        //title
        String ttl=getIntent().getStringExtra(CTITLE);
        // A null or empty title keeps the title the layout already has.
        if(ttl!=null && ttl.length()>0){
            ((TextView)findViewById(R.id.txtTilte)).setText(ttl);
        }


        //buttons
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);

        //edits
        EditText edt;
        edt=findViewById(R.id.edtDate1);
        edt.setOnTouchListener(this);
        edt.setText(dm1.toString());

        edt=findViewById(R.id.edtDate2);
        edt.setOnTouchListener(this);
        edt.setText(dm2.toString());
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btnOK){
            Intent inti=new Intent();
            inti.putExtra(CSEL_DATE1, ((EditText)findViewById(R.id.edtDate1)).getText().toString());
            inti.putExtra(CSEL_DATE2, ((EditText)findViewById(R.id.edtDate2)).getText().toString());
            // The operation codes are echoed back so the caller can tell which request this range
            // answers, with -1 when the caller sent none.
            inti.putExtra(CTHE_OPERATION, getIntent().getIntExtra(CTHE_OPERATION, -1));
            inti.putExtra(CTHE_OPERATION2, getIntent().getIntExtra(CTHE_OPERATION2, -1));
            setResult(RESULT_OK, inti);
            //-----
            finish();
        }
        else if(v.getId()==R.id.btnCancel){
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Parses the field's text to seed the picker. If parsing throws, an error dialog shows and no
     * picker opens.
     */
    private void makeDateRequest(EditText edt, int req){
        Intent inti=new Intent(this, ActPickDate.class);
        try{
            DateMng dm=DateFactory.createDate(edt.getText().toString(),this);
            inti.putExtra(ActPickDate.CSELYEAR, dm.getY());
            inti.putExtra(ActPickDate.CSELMONTH, dm.getM());
            inti.putExtra(ActPickDate.CSELDAY, dm.getD());
            startActivityForResult(inti, req);
        }
        catch (Exception e){
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event opens the picker, so one tap launches one picker rather than
        // one per touch event.
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(v.getId()==R.id.edtDate1){
                makeDateRequest((EditText)v, CREQ_PICK_DATE1);
            }
            else if(v.getId()==R.id.edtDate2){
                makeDateRequest((EditText)v, CREQ_PICK_DATE2);
            }
        }
        // Returning false lets the field continue its normal touch handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks which field receives the date. Cancelled picks and other requests
        // fall through to super.
        if(requestCode==CREQ_PICK_DATE1 && resultCode==RESULT_OK){
            setEditInfo(R.id.edtDate1, data);
        }
        else if(requestCode==CREQ_PICK_DATE2 && resultCode==RESULT_OK){
            setEditInfo(R.id.edtDate2, data);
        }
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void setEditInfo(int id, Intent data){
        int y, m, d;
        DateMng dm=null;
        // Missing extras default to 0, and createDate decides whether that forms a date.
        y=data.getIntExtra(ActPickDate.CSELYEAR, 0);
        m=data.getIntExtra(ActPickDate.CSELMONTH, 0);
        d=data.getIntExtra(ActPickDate.CSELDAY, 0);

        // If createDate throws, an error dialog shows and the field keeps its previous text.
        try{
            dm=DateFactory.createDate(Integer.toString(y), m, d, this);
            ((EditText)findViewById(id)).setText(dm.toString());
        }

        catch (Exception e){
            MessDlg.simpleMess(this, StrPross.readableErr(e, this));
        }
    }
}
