/*
 * A monthly profit report that reuses ActReportMonthly and only replaces its query, summing the
 * profit column of vMobProfit2 per month of the chosen year without a docKind condition.
 */
package ilia.anrdAcunt.reportChart;

import org.jalsadex.anrdlib.util.StrPross;

public class ActReportProfit2 extends ActReportMonthly 
{
	@Override
	protected String getQuery()
	{
		String dateField = "substr(" + this.dateField + ", 6, 2)";
		StringBuilder qry = new StringBuilder();
		qry.append("select ");
		qry.append(dateField);
		qry.append(" as theDate, sum(profit) from ");
		qry.append("vMobProfit2 where ");
		qry.append(this.dateField);
		qry.append(" like ");
		qry.append(StrPross.Qoute(year + "%"));
		qry.append(" group by theDate order by theDate");
				
		return qry.toString();	
	}	
}
