/*
 * An activity for picking one date from a month spinner, a year spinner and 31 day cells. The
 * starting year, month and day come from the CSEL extras, defaulting to today's date from
 * DateFactory. Each change of month, year or day rebuilds the title line with the formatted date
 * and its day name. OK builds a DateMng from the selection and returns its year, month and day
 * under the same keys with RESULT_OK, while Cancel returns RESULT_CANCELED.
 */
package ilia.anrdAcunt.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class ActPickDate extends HlpAppCompat implements View.OnClickListener {

    /**
     * These keys are read from the incoming intent for the starting date and written to the result
     * intent.
     */
    public static final String CSELYEAR="ActPickDate.CSELYEAR";
    public static final String CSELMONTH="ActPickDate.CSELMONTH";
    public static final String CSELDAY="ActPickDate.CSELDAY";

    private Spinner spnMonth, spnYear;
    private TextView txtSelDate;
    /**
     * 61 entries cover the current year minus 30 through plus 30, inclusive.
     */
    private String [] arrYears=new String[61];
    /**
     * Slot 0 is unused so that the index equals the day number, 1 to 31.
     */
    private TextView[] arrTxts =new TextView[32];
    /**
     * d is the selected day, and old_d is the day whose cell is highlighted, or -1 if none.
     */
    private int d, old_d=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pick_date);

        int m, y;

        DateMng dm=DateFactory.createDate(this);
        y=getIntent().getIntExtra(CSELYEAR, dm.getY());
        m=getIntent().getIntExtra(CSELMONTH, dm.getM());
        d=getIntent().getIntExtra(CSELDAY, dm.getD());
        // Because old_d already equals d, the first selectDay resets that cell and then highlights
        // it again.
        old_d=d;

        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        txtSelDate=findViewById(R.id.txtSelDate);




        //months
        spnMonth=Tools.fillSpinnerLarg(R.id.spnMonth, DateMng.getMonthNames2(this), this);
        // Spinner positions are zero-based while months are one-based, so month 1 is position 0.
        spnMonth.setSelection(m-1);
        spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fill_title();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //------------------------------------------------------
        //years

        int i=0;
        // With current year Y, arrYears[0] holds Y-30, arrYears[30] holds Y and arrYears[60] holds
        // Y+30.
        for(int i2=dm.getY()-30;i2<=dm.getY()+30; i2++){
            arrYears[i]= Integer.toString(i2);
            i++;
        }

        spnYear=Tools.fillSpinnerLarg(R.id.spnYear, arrYears , this);
        // The position is y minus the current year plus 30, so the current year is position 30 and
        // Y-5 is position 25.
        spnYear.setSelection(y-dm.getY()+30);
        spnYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fill_title();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //------------------------------------------------------------
        initializeArrTxts();
        // The tag holds the day number, which onClick reads back to set d.
        for(int i2=1;i2<arrTxts.length;i2++){
            arrTxts[i2].setOnClickListener(this);
            arrTxts[i2].setTag(i2);
        }
        selectDay();

        fill_title();
    }

    private void fill_title(){
        // The format is year/two-digit month/two-digit day: year Y, month 3 and day 7 give
        // "Y/03/07". The day is not checked against the month's length here.
        String tdate=String.format(LangMngLib.getAppLocale(this), "%d/%02d/%02d" ,
                Integer.parseInt(arrYears[spnYear.getSelectedItemPosition()]),
                spnMonth.getSelectedItemPosition()+1, d);
        String dayName="";
        // If createDate throws for this string, the title shows the date with no day name.
        try{
            DateMng dm=DateFactory.createDate(tdate, this);
            dayName=dm.getDayName();
        }
        catch (Exception e){
            dayName="";
        }
        txtSelDate.setText(tdate+" "+dayName);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btnOK){
            DateMng dm=null;
            try{
                int m=spnMonth.getSelectedItemPosition()+1;
                // The date is checked when the DateMng is built. If that throws, an error dialog
                // shows and the activity stays open.
                dm=DateFactory.createDate(arrYears[spnYear.getSelectedItemPosition()], m, d, this);
                Intent inti=new Intent();
                // These literals match the CSELYEAR, CSELMONTH and CSELDAY constants.
                inti.putExtra("ActPickDate.CSELYEAR", dm.getY());
                inti.putExtra("ActPickDate.CSELMONTH", dm.getM());
                inti.putExtra("ActPickDate.CSELDAY", dm.getD());
                setResult(RESULT_OK, inti);
                finish();
            }
            catch (Exception e){
                MessDlg.simpleMess(this, StrPross.readableErr(e, this));
            }
        }
        else if(v.getId()==R.id.btnCancel){
            setResult(RESULT_CANCELED);
            finish();
        }
        else{
            // Any other clicked view is a day cell whose tag gives the day.
            if(v instanceof TextView){
                d = (Integer)v.getTag();
                selectDay();
                fill_title();
            }
        }
    }

    private void selectDay(){
        // Restores the normal background and colour on the previously highlighted cell before
        // highlighting the new one.
        if(old_d!=-1){
            arrTxts[old_d].setBackgroundResource(R.drawable.txt_bg_date_picker);
            arrTxts[old_d].setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        }

        // One-character labels, days 1 to 9, get a separate selected background from two-character
        // ones.
        if(arrTxts[d].getText().length()==1)
            arrTxts[d].setBackgroundResource(R.drawable.txt_bg_date_picker_sel_one_char);
        else
            arrTxts[d].setBackgroundResource(R.drawable.txt_bg_date_picker_sel);

        arrTxts[d].setTextColor(ContextCompat.getColor(this, R.color.colorTextIcons));

        old_d=d;
    }

    private void initializeArrTxts() {
        // Slot 0 stays null, and every loop over the cells starts at 1.
        arrTxts[0] = null;
        arrTxts[1] = findViewById(R.id.txt1);
        arrTxts[2] = findViewById(R.id.txt2);
        arrTxts[3] = findViewById(R.id.txt3);
        arrTxts[4] = findViewById(R.id.txt4);
        arrTxts[5] = findViewById(R.id.txt5);
        arrTxts[6] = findViewById(R.id.txt6);
        arrTxts[7] = findViewById(R.id.txt7);
        arrTxts[8] = findViewById(R.id.txt8);
        arrTxts[9] = findViewById(R.id.txt9);
        arrTxts[10] = findViewById(R.id.txt10);
        arrTxts[11] = findViewById(R.id.txt11);
        arrTxts[12] = findViewById(R.id.txt12);
        arrTxts[13] = findViewById(R.id.txt13);
        arrTxts[14] = findViewById(R.id.txt14);
        arrTxts[15] = findViewById(R.id.txt15);
        arrTxts[16] = findViewById(R.id.txt16);
        arrTxts[17] = findViewById(R.id.txt17);
        arrTxts[18] = findViewById(R.id.txt18);
        arrTxts[19] = findViewById(R.id.txt19);
        arrTxts[20] = findViewById(R.id.txt20);
        arrTxts[21] = findViewById(R.id.txt21);
        arrTxts[22] = findViewById(R.id.txt22);
        arrTxts[23] = findViewById(R.id.txt23);
        arrTxts[24] = findViewById(R.id.txt24);
        arrTxts[25] = findViewById(R.id.txt25);
        arrTxts[26] = findViewById(R.id.txt26);
        arrTxts[27] = findViewById(R.id.txt27);
        arrTxts[28] = findViewById(R.id.txt28);
        arrTxts[29] = findViewById(R.id.txt29);
        arrTxts[30] = findViewById(R.id.txt30);
        arrTxts[31] = findViewById(R.id.txt31);
    }
}
