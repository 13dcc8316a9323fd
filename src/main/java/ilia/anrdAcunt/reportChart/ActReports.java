/*
 * Shows the payment records of one document kind within a date range as a searchable list with a
 * total line, building its SQL from fragments passed in the launching intent. onCreate reads the
 * extras and assembles the select, where and order-by clauses once into fields, and the first
 * query feeds a SimpleCursorAdapter. Typing in the search box runs the adapter's filter, which
 * re-queries through filterCursor with a LIKE on the summary column. refreshInfo swaps the
 * adapter's cursor, keeping any search text, and recomputes the total. The joined table, the extra
 * column, the row layout and the visibility of the title view can be changed by overriding the
 * protected hooks.
 */
package ilia.anrdAcunt.reportChart;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpListActivity;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.util.IRefreshable;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActReports extends HlpListActivity implements IRefreshable {

	/**
	 * Intent extra keys. The values under DocKind, DateF, Coefficient and Asc_Desc are pasted into
	 * SQL as written, so DocKind must hold an operator with its operand (the where clause reads
	 * "docKind " + value) and Coefficient an expression that is multiplied into docAmount.
	 */
	public static final String CDate1      = "Date1";
	public static final String CDate2      = "Date2";
	public static final String CTitle      = "Title";
	public static final String CDocKind    = "DocKind";
	public static final String CDateField  = "DateF";
	public static final String CCoefficient= "Coefficient";
	public static final String CPrefix1    = "Prefix1";
	public static final String CAsc_Desc   = "Asc_Desc";

	protected SimpleCursorAdapter adap;
	/**
	 * Built once in onCreate and reused by every later query, so the kind, date field and range
	 * stay fixed until datesSelected-style changes rebuild them, which this class never does.
	 */
	private String selClause;
	private String whereClause;
	private String selClauseSum;
	private String orderByClause;
	private String completeSelCaluse;
	
	private String date1, date2, docKind, coeff, docDateF, descPrefix1, asc_dec;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_reports);

        showActionBar();

        date1  	   = getIntent().getStringExtra(CDate1);
        date2  	   = getIntent().getStringExtra(CDate2);
        docKind	   = getIntent().getStringExtra(CDocKind);
        coeff	   = getIntent().getStringExtra(CCoefficient);
        docDateF   = getIntent().getStringExtra(CDateField);
        descPrefix1= getIntent().getStringExtra(CPrefix1);
        asc_dec	   = getIntent().getStringExtra(CAsc_Desc);
        
        // The spaces keep the prefix apart from the date and docDesc in the summary text; an empty
        // prefix stays empty, so the date is joined straight onto docDesc.
        if (descPrefix1.length() > 0)
        	descPrefix1 = " " + descPrefix1 + " ";

        setTitle(getIntent().getStringExtra(CTitle));

        TextView txtPersonTran = (TextView) findViewById(R.id.txtPersonTran);
        txtPersonTran.setText(getIntent().getStringExtra(CTitle));
        txtPersonTran.setVisibility(getTxtTltVis());
        
		// One summary column holds the date, prefix and both descriptions, so a single LIKE on it
		// searches them all. A coefficient of -1 shows every amount negated. docAmount is column
		// index 2 here (_id 0, summary 1), the index handed to CursorMoney.
		selClause = "select payments._id, " +
				docDateF + " || '" + descPrefix1 + "' || docDesc || ' ' || docDesc2 as summary, " + coeff + " * docAmount as docAmount" +
				", docKind " + getDetailField() +
				" from payments " + getJoinClause();
		// Both dates are quoted through StrPross.Qoute, and BETWEEN includes both ends of the
		// range.
		whereClause = " where  docKind " + docKind + " and " + docDateF + " between " + StrPross.Qoute(date1) + " and " + StrPross.Qoute(date2);
		// The total query has no join and is paired only with whereClause, so the kind and date
		// field named there must resolve against payments alone.
		selClauseSum = "select sum(" + coeff + " * docAmount) as total from payments ";
		orderByClause = " order by " + docDateF + " " + asc_dec;
		completeSelCaluse = selClause + whereClause + orderByClause; 

		CursorMoney cmTmp = new CursorMoney(DBConn.getReadableDB(this).rawQuery(completeSelCaluse, null), 2);
	    
	    adap = getRepAdapter(cmTmp);
	    
	    setListAdapter(adap);
	    
	    adap.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence constraint) {
				return filterCursor(constraint.toString());
			}
		});
	    
	    EditText inputSearch = (EditText) findViewById(R.id.inputSearch);
	    
	    inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
									int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit re-queries the list, but the total box is not recomputed here and
				// keeps the unfiltered sum.
				adap.getFilter().filter(s.toString());
			}
		});
	    
	    // Must follow setListAdapter, because setTotalBox decides from the empty view's
	    // visibility, which is updated when the adapter is attached.
	    setTotalBox();
    }
	
	/**
	 * Appended after docKind in the select list, hence the leading comma; the column it names must
	 * match the "fullname" binding in getRepAdapter and be reachable through getJoinClause.
	 */
	protected String getDetailField() {
		return ", fullname ";
	}
	
	protected int getTxtTltVis() {
		return View.GONE;
	}

	protected SimpleCursorAdapter getRepAdapter(Cursor cFull) {
		return new SimpleCursorAdapter(this, R.layout.itemdet, cFull, new String[] {"summary", "docAmount", "fullname"},
				new int[] {R.id.rowData, R.id.rowMoney, R.id.rowDet});
	}

	protected String getJoinClause() {
		return " inner join persons on payments.personId = persons._id ";
	}
	
	private void setTotalBox() {
		TextView txtEmpty = (TextView) (findViewById(android.R.id.empty));
		TextView txtTotal = (TextView) (findViewById(R.id.txtTotal));
		Cursor doc = null;
		
		// With no rows the sum is skipped. Otherwise a NULL sum reads as 0 from getDouble, and a
		// missing row leaves dblTotal at 0.
		if (txtEmpty.getVisibility() == View.VISIBLE) {
			txtTotal.setVisibility(View.GONE);
		} else {
			txtTotal.setVisibility(View.VISIBLE);
			doc = DBConn.getReadableDB(this).rawQuery(selClauseSum + whereClause, null);
		
			try {
				double dblTotal = 0;
		        if (doc.moveToNext()) {
		        	dblTotal = doc.getDouble(0);
		        }
		    	txtTotal.setText(XMLStrReader.getStr(R.string.total, this) + " " + StrPross.addSeparators(dblTotal));
			} finally {
				doc.close();
			}
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_reports, menu);
        return true;
    }

	@Override
	public void refreshInfo() {
	    EditText inputSearch = (EditText) findViewById(R.id.inputSearch);
	    
	    // The query is chosen by the search text so a refresh keeps the user's filter;
	    // changeCursor closes the cursor it replaces.
	    if (inputSearch.getText().length() > 0) {
	    	adap.changeCursor(filterCursor(inputSearch.getText().toString()));
	    } else {
	    	adap.changeCursor(fullCursor());
	    }
	    
	    setTotalBox();
	}

	private Cursor fullCursor() {
		return new CursorMoney(DBConn.getReadableDB(this).rawQuery(completeSelCaluse, null), 2);
	}

	private Cursor filterCursor(String strSearch) {
		// The search text is bound as a parameter and wrapped in %, so "rent" becomes "%rent%" and
		// matches anywhere in summary. SQLite accepts the select-list alias summary in the where
		// clause.
		return new CursorMoney(DBConn.getReadableDB(this).rawQuery(selClause + whereClause + " and summary like ?" + orderByClause, new String[] {"%"+strSearch+"%"}), 2);
	}
}
