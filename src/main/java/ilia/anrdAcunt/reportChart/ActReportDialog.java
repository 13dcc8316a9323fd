/*
 * A dialog where the user picks a report kind and a year, then opens a monthly report. The chosen
 * kind is matched by comparing the selected label with string resources, so the spinner labels
 * must equal those strings. Each kind is turned into a SQL docKind condition, a date column name
 * and a sign coefficient, which are sent with the title and year as ActReportMonthly extras. The
 * profit-2 kind opens ActReportProfit2 instead.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpDlgAct;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.dateUtil.DateFactory;

public class ActReportDialog extends HlpDlgAct implements View.OnClickListener {

	private Spinner spnRepKind;
	private Spinner spnYears;
	private String[] arrRepKinds;
	/**
	 * Holds exactly 25 years: the current year plus and minus 12.
	 */
	private String[] arrYears = new String[25];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_report_dialog);
		setTitle(R.string.title_activity_act_report_dialog);
		loadTitle();

		findViewById(R.id.btnCan).setOnClickListener(this);
		findViewById(R.id.btnReport).setOnClickListener(this);
		
		arrRepKinds = getRepKinds();
		spnRepKind = Tools.fillSpinner(R.id.spnReports, arrRepKinds, this);
		
		//arrYears
		spnYears = (Spinner)findViewById(R.id.spnYear);
		// For a current year of 2020, the loop fills 2008 through 2032, and selection 12 is 2020
		// itself.
		int currYear = DateFactory.createDate(this).getY();
		int firstYear = currYear - 12;
		
		for(int i = 0 ; firstYear <= (currYear + 12) ; i++){
			this.arrYears[i] = Integer.toString(firstYear);
			firstYear++;
		}
		
		spnYears = Tools.fillSpinner(R.id.spnYear, arrYears, this);
		spnYears.setSelection(12);
	}

	private String[] getRepKinds(){
		String[] arr = getResources().getStringArray(R.array.RepKinds);
		// The hidden positions refer to the full RepKinds array; those entries are skipped, so the
		// spinner only offers the remaining kinds.
		List<Integer> lstUnWntd = MessDlgPrv.getHiddenElmAdap(R.array.RepKinds);	
		List<String> lst = new ArrayList<String>();
		
		for(int i=0 ; i<arr.length ; i++){
			if(lstUnWntd.contains(i)){
				continue; 
			}
			
			lst.add(arr[i]);
		}
		
		
		return lst.toArray(new String[0]);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_act_report_dialog, menu);
		return true;
	}

	@Override
	public void onClick(View btn) {
		if(btn.getId() == R.id.btnCan){
			this.finish();
		}else if(btn.getId() == R.id.btnReport){
			Intent inten ;
			int Cpt = 0;
			// The label text decides both the target activity and the SQL pieces below, so a
			// renamed string resource falls into the last branch.
			String tlt = spnRepKind.getSelectedItem().toString();
			if(tlt.equals(this.getString(R.string.repProfit2))){
				inten = new Intent(this ,ActReportProfit2.class);
			}else{
				inten = new Intent(this, ActReportMonthly.class);
			}
			
			String yrs = spnYears.getSelectedItem().toString();
			
			String docKind;
			String dateField = "docDate";
						
			if(tlt.equals(this.getString(R.string.repChequeIn))){
				// The docKind text is inserted directly after "docKind" in the monthly query, and
				// Cpt multiplies each monthly sum, which sets its sign.
				docKind = " = 5 ";
				Cpt = -1;
			}else if(tlt.equals(this.getString(R.string.repChequeOut))){
				docKind = " = 6 ";				
				Cpt = 1;
			}else if(tlt.equals(this.getString(R.string.repExpneses))){
				docKind = " in (10,11) ";
				Cpt = -1;
				dateField = "inDate";
			}else if(tlt.equals(this.getString(R.string.repIncomes))){
				docKind = " in (9,12) ";
				Cpt = 1;
				dateField = "inDate";
			}else if(tlt.equals(this.getString(R.string.repInvoiceIn))){
				docKind = " = 2 ";
				Cpt = -1;
				dateField = "inDate";
			}else if(tlt.equals(this.getString(R.string.repInvoiceOut))){				
				docKind = " = 1 ";
				Cpt = 1;
				dateField = "inDate";
			}else if(tlt.equals(this.getString(R.string.repProfit))){
				docKind = " in (1,12,9,18,2,10,11,17) ";
				Cpt = 1;
				dateField = "inDate";
			}else if(tlt.equals(this.getString(R.string.repProfit2))){				
				// Left empty because ActReportProfit2's query does not use docKind.
				docKind = "";
				Cpt = 1;
				dateField = "inDate";
			}else
			{
				// An unmatched label sends an empty kind and date column and a coefficient of 0.
				docKind = "";
				Cpt = 0;
				dateField = "";
			}			

			// The keys are ActReportMonthly's constants, so both screens agree on the names.
			inten.putExtra(ActReportMonthly.CDocKind, docKind);
			inten.putExtra(ActReportMonthly.CReportTlt, tlt);
			inten.putExtra(ActReportMonthly.CDateField, dateField);
			inten.putExtra(ActReportMonthly.CCoefficient, Cpt);
			inten.putExtra(ActReportMonthly.CRepDate, yrs);
			
			this.startActivity(inten);
		}		
	}
}
