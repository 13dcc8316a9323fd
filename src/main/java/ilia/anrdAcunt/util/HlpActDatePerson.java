/*
 * Base activity for screens that hold a date field (edtDate) and a person field (edtPersonName).
 * onTouch handles a release on either field by starting a picker with startActivityForResult:
 * ActPersonsLst for the person, ActPickDate for the date. onActivityResult writes the chosen value
 * back through setPersonName or pickedDate. The chosen person id is kept in personId, and it and
 * the date text are saved in onSaveInstanceState and read back by restoreDatePersonInfo. Date text
 * is parsed and reformatted through DateFactory; parse or lookup errors are shown with MessDlg
 * rather than thrown, except in getEdtInDateVal and pickedDate.
 */
package ilia.anrdAcunt.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import ilia.anrdAcunt.ui.ActPersonsLst;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class HlpActDatePerson extends HlpAppCompat implements View.OnClickListener,View.OnTouchListener {
    private static final int CREQPERSONID=3000;
    private static final int CREQPICKDATE=3001;

    protected static final String CEDTDATEVAL="HlpActDatePerson.CEDTDATEVAL";
    private static final String CPERSONIDVAL="HlpActDatePerson.CPERSONIDVAL";

    /**
     * Id of the chosen person, as given by ActPersonsLst or by the saved state; the literal string
     * "null" is shown as the unimportant-person label. It stays null until setPersonName runs.
     */
    protected String personId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        EditText edtDate=(EditText) findViewById(R.id.edtDate);
        outState.putString(CEDTDATEVAL,edtDate.getText().toString());
        outState.putString(CPERSONIDVAL,this.personId);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Parses the date field's text and returns DateMng.toString(), so the caller gets the
     * reformatted date; a parse failure is thrown to the caller, not shown.
     */
    protected String getEdtInDateVal() throws Exception {
        EditText edtDate=(EditText) findViewById(R.id.edtDate);

        DateMng dtm= DateFactory.createDate(edtDate.getText().toString(),this);
        return(dtm.toString());
    }

    /**
     * Not called within this class; it reads back what onSaveInstanceState wrote. With no saved
     * date it fills edtDate with DateFactory.createDate(this), and a saved null person id leaves
     * the person field as it is.
     */
    protected void restoreDatePersonInfo(Bundle cbundle,EditText edtDate) {
        edtDate.setText(cbundle.getString(CEDTDATEVAL,DateFactory.createDate(this).toString()));
        String strPersonId=cbundle.getString(CPERSONIDVAL,null);
        if(strPersonId!=null)
            this.setPersonName(strPersonId);
    }

    protected void setPersonName(String personId) {
        this.personId=personId;
        EditText edtPersonName=((EditText)findViewById(R.id.edtPersonName));
        // The touch listener is attached here, so edtPersonName opens the person list only after
        // setPersonName has run once.
        edtPersonName.setOnTouchListener(this);
        if(this.personId.equals("null"))
            edtPersonName.setText(getString(R.string.strUnimportant));
        else
            try {
                edtPersonName.setText(Person.createPerson(this.personId).getFullName());
            } catch (Exception ex) {
                // A failed person lookup leaves personId set to the new id while the field keeps
                // its old text.
                MessDlg.simpleMess(this,StrPross.readableErr(ex,this));
            }
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent resIn) {
        if((reqCode==CREQPERSONID)&&(resCode==RESULT_OK)) {
            String strPersonId=resIn.getStringExtra("ActPersonsLst.CChosenPersonId");
            // A missing id extra is reported and leaves personId unchanged.
            if(strPersonId==null){
                MessDlg.simpleMess(this,this.getString(R.string.strWrongPerson));
            }
            else {
                this.setPersonName(strPersonId);
            }
        }
        else if((reqCode==CREQPICKDATE)&&(resCode==RESULT_OK)) {
            try {
                ((EditText) findViewById(R.id.edtDate)).setText(pickedDate(resIn).toString());
            }  catch (Exception ex) {
                MessDlg.simpleMess(this,StrPross.readableErr(ex,this));
            }
        }
        else {
            // Cancelled picks (any result other than RESULT_OK) also end up here.
            super.onActivityResult(reqCode, resCode, resIn);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP keeps the picker from opening once per down and move event of a
        // single touch.
        if (event.getAction()==MotionEvent.ACTION_UP) {
            if(v.getId()==R.id.edtPersonName) {
                Intent actPersonIntent = new Intent(this, ActPersonsLst.class);
                actPersonIntent.putExtra("ActPersonsLst.CPos",-1);
                actPersonIntent.putExtra("ActPersonsLst.CActState",2);
                startActivityForResult(actPersonIntent,CREQPERSONID);
            }
            else if(v.getId()==R.id.edtDate) {
                pickDate((EditText) findViewById(R.id.edtDate),CREQPICKDATE);
            }
        }

        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return(false);
    }

    /**
     * Opens ActPickDate, which answers under reqCode. The date in edt seeds the picker. If it
     * cannot be parsed, the error is shown and the picker is not opened.
     */
    protected void pickDate(EditText edt, int reqCode) {
        Intent actDatePickIntent = new Intent(this,ActPickDate.class);
        try {
            DateMng datemng= DateFactory.createDate(edt.getText().toString(),this);
            actDatePickIntent.putExtra("ActPickDate.CSELYEAR",datemng.getY());
            actDatePickIntent.putExtra("ActPickDate.CSELMONTH",datemng.getM());
            actDatePickIntent.putExtra("ActPickDate.CSELDAY", datemng.getD());

            startActivityForResult(actDatePickIntent,reqCode);
        }
        catch (Exception ex) {
            MessDlg.simpleMess(this,StrPross.readableErr(ex,this));
        }
    }

    /**
     * The date ActPickDate answered. Missing extras read as 0 and are passed on to DateFactory,
     * which decides whether that date is accepted.
     */
    protected DateMng pickedDate(Intent resIn) throws Exception {
        int selYear=resIn.getIntExtra("ActPickDate.CSELYEAR",0);
        int selMonth=resIn.getIntExtra("ActPickDate.CSELMONTH",0);
        int selDay=resIn.getIntExtra("ActPickDate.CSELDAY",0);
        return DateFactory.createDate(Integer.toString(selYear),selMonth,selDay,this);
    }
}
