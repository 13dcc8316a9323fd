/*
 * Shows twelve monthly totals for one year. The kind condition, date column, coefficient, title
 * and year arrive as intent extras, and a query grouped by month returns one row per month that
 * has data. onCreate walks those sorted rows against months 1 to 12 to fill fixed twelve-slot
 * arrays for the list and the chart, and adds them up for the total. getQuery can be overridden,
 * and ActReportProfit2 replaces it.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpListActivity;
import ilia.anrdAcunt.util.StrProssPrv;
import ilia.anrdAcunt.util.TwoArrAdap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActReportMonthly extends HlpListActivity {

	public static final String CDocKind = "DocKind";
	public static final String CReportTlt = "ReportTlt";
	public static final String CDateField = "DateField";
	public static final String CCoefficient = "Coeff";
	public static final String CRepDate = "RepDate";
	
	protected String docKind;
	private String reportTlt;
	protected String dateField;
	private int Coeff;
	protected String year;

	private String[] arrMonth;
	/**
	 * Index 0 holds month 01, and so on up to index 11 for month 12.
	 */
	private String[] arrAmount = new String[12];
	private double[] arrChartValues = new double[12]; 
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_report_monthly);
		this.setTitle(R.string.title_activity_act_report_monthly);
		this.showActionBar();

		docKind = this.getIntent().getStringExtra(CDocKind);
		reportTlt = this.getIntent().getStringExtra(CReportTlt);
		dateField = this.getIntent().getStringExtra(CDateField);
		Coeff = this.getIntent().getIntExtra(CCoefficient, 0);
		year = this.getIntent().getStringExtra(CRepDate);

		((TextView) findViewById(R.id.txtReportTlt)).setText(reportTlt);
		arrMonth = getResources().getStringArray(R.array.MonthLst);
		
		List<String> lstMnth = new ArrayList<String>(Arrays.asList(arrMonth));
		// The first MonthLst entry is dropped so the remaining twelve labels line up with indexes
		// 0 to 11.
		lstMnth.remove(0);
		arrMonth = lstMnth.toArray(new String[12]);
		
		double Total = 0;
		// While this is -1, query rows remain to be matched. Once it is set, no more rows are
		// read, and every later month gets zero.
		int nextCursorMonth = -1;

		String strSql = getQuery();
		Cursor cursor = DBConn.getReadableDB().rawQuery(strSql, null);
		
		try
		{
			int strMonthOfCursor;
			int cursorLength = cursor.getCount();
			int monthOfApp = 0;
			if (cursorLength > 0)
			{
				cursor.moveToNext();
				// The first row's month text, such as "03", is parsed to 3.
				strMonthOfCursor = Integer.parseInt(cursor.getString(0));

				for (monthOfApp = 0 ; monthOfApp < 12 ; monthOfApp++)
				{
					// Months are walked in order, and a slot takes the current row's sum times
					// Coeff only when its month matches. For example, rows for 03 and 07 give zero
					// for slots 0 and 1, fill slot 2, advance to 07, and then fill slot 6.
					if ((monthOfApp + 1 == strMonthOfCursor) && nextCursorMonth == -1)
					{
						arrChartValues[monthOfApp] = cursor.getDouble(1) * Coeff;
						Total += arrChartValues[monthOfApp];
						arrAmount[monthOfApp] = StrPross.addSeparators(arrChartValues[monthOfApp]);

						boolean boolNextStatus = cursor.moveToNext();
						if(boolNextStatus == false)
						{
							nextCursorMonth = monthOfApp + 2;
						}else
						{
							// The rows are ordered ascending, so the next month must be larger. If
							// it is not, matching stops there.
							int curMonth = Integer.parseInt(cursor.getString(0)); 
							if( curMonth > strMonthOfCursor)
							{
								strMonthOfCursor = curMonth;
							}
							else
							{
								nextCursorMonth = monthOfApp + 2;
							}
						}
					}
					else{
						// Months with no matching row show "0" and add nothing to the total.
						arrAmount[monthOfApp] = "0";
						arrChartValues[monthOfApp] = 0;
					}
				}
			}
			else
			{
				for(monthOfApp = 0 ; monthOfApp < 12 ; monthOfApp++)
				{
					arrAmount[monthOfApp] = "0";
					arrChartValues[monthOfApp] = 0;
				}
			}
		
		}
		finally
		{
			// Closed even if a month value fails to parse.
			cursor.close();
		}
		
		
		
		((TextView) findViewById(R.id.txtTotal)).setText(
				XMLStrReader.getStr(R.string.total, this) + " "
				+ StrProssPrv.addSeparatorsCurr(Total));
		
	
		TwoArrAdap adap = new TwoArrAdap(this, arrMonth, arrAmount);
		this.setListAdapter(adap);
	}

	protected String getQuery() {
		// Takes characters 6 and 7 of the date, so a stored date such as "2020/03/15" yields "03".
		String dateField = "substr(" + this.dateField + ", 6, 2)";
		StringBuilder qry = new StringBuilder();
		qry.append("select ");
		qry.append(dateField);
		qry.append(" as theDate, sum(docAmount) from ");
		qry.append("payments where docKind ");
		// The docKind fragment goes in as is. For example, " = 6 " gives "where docKind = 6 and
		// docDate like '2020%'".
		qry.append(docKind);
		qry.append(" and ");
		qry.append(this.dateField);
		qry.append(" like ");
		// A prefix match on the year limits rows to dates that start with it.
		qry.append(StrPross.Qoute(year + "%"));
		qry.append(" group by theDate order by theDate");
		
		return qry.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_act_report_monthly, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) 
	{
		if (menuItem.getItemId() == R.id.drawChart	)
		{
			Intent inten = new Intent(this, ActChart.class);
			// The chart receives the values and labels already computed in onCreate, so no query
			// runs again.
			inten.putExtra("ArrValues", arrChartValues);
			inten.putExtra("ArrLabels", arrMonth);
			inten.putExtra("Title", reportTlt);
			this.startActivity(inten);
			
			return true;
		}
		
		return super.onOptionsItemSelected(menuItem);
	}
}
