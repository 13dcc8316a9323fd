/*
 * Abstract base for report list screens whose data, row adapter, total and click handling come
 * from the overriding class. onCreate wires the list's click and long-click to the abstract
 * handlers and loads the first cursor. Each search edit, refresh and date change goes through
 * getCursorAndSetAdap: getCursor supplies a new cursor, createAdap replaces adap, the adapter is
 * attached, the total updated and the previous cursor closed. onResume reloads only when
 * refreshNeeded says so, clearing the flag first. The date menu opens a range dialog, and its
 * answer reaches datesSelected, which stores the range and reloads.
 */
package ilia.anrdAcunt.reportChart;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpListActivity;
import ilia.anrdAcunt.util.MessDlgPrv;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IRefreshable;
import org.jalsadex.anrdlib.util.XMLStrReader;

public abstract class ActReports2 extends HlpListActivity implements IRefreshable, IFeedback {
	/**
	 * Dialog id passed to inputDateDlg and checked in datesSelected, so answers carrying any other
	 * id are ignored.
	 */
	private static final int CSelDate = 1;
	public static final String CDate1 = "Date1";
	public static final String CDate2 = "Date2";
	public static final String CTitle = "Title";
	
	/**
	 * createAdap must assign this field; getCursorAndSetAdap attaches adap straight after calling
	 * it.
	 */
	protected CursorAdapter adap;
	protected String date1, date2;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        showActionBar();
        // Clearing the flag before the first load stops the onResume that follows onCreate from
        // loading a second time.
        cancelRefresh();
    	
    	final ListView lv;
    	
        date1  	   = getIntent().getStringExtra(CDate1);
        date2  	   = getIntent().getStringExtra(CDate2);
	    
        TextView repDesc = (TextView) (findViewById(R.id.txtPersonTran));
        String desc = getRepTitle();
        repDesc.setText(desc);
        if (desc != null && (!desc.isEmpty())) {
        	setTitle(desc);
        }
        
        repDesc.setVisibility(View.GONE);
        
        lv = getLv();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				handleLvClick(parent, view, position, id);
        	}
        });

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
        	@Override
        	public boolean onItemLongClick(AdapterView<?> parent, View view,
        								int position, long id) {
        		return handleLvLongClick(parent, view, position, id);
        	}
        });
         
        getCursorAndSetAdap();
	    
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
				// Every edit rebuilds cursor and adapter; the new text reaches getCursor through
				// getSearchWords.
				getCursorAndSetAdap();
			}
		});
    }
    
    protected void setLayout() {
    	setContentView(R.layout.activity_act_reports);
    }
    
    protected String getRepTitle() {
    	return getIntent().getStringExtra(CTitle);
    }
    
    /**
     * Returns "" when the layout chosen by setLayout has no txtTotal.
     */
    protected String getRepFooter() {
    	TextView total = (TextView) (findViewById(R.id.txtTotal));
    	if (total == null)
    		return "";
    	else
    		return total.getText().toString();
    }
    
	protected ListView getLv() {
    	return (ListView) findViewById(android.R.id.list);
    }
	
	private Cursor getCursorAndSetAdap() {
        // The old cursor is taken before createAdap replaces adap, and it is closed only after
        // setListAdapter, so the list never shows a closed cursor. The identity check keeps a
        // reused cursor open.
        Cursor old = adap != null ? adap.getCursor() : null;
        Cursor cursor = getCursor();
        
        createAdap(cursor);
               
        setListAdapter(adap);
        
        setTotalBox();
        
        // The replaced adapter's cursor is closed once the list holds the new one.
        if (old != null && old != cursor) old.close();
        return cursor;
	}

	private void setTotalBox() {
		TextView txtEmpty = (TextView) (findViewById(android.R.id.empty));
		TextView txtTotal = (TextView) (findViewById(R.id.txtTotal));
		
		// txtTotal may be absent from a layout supplied through setLayout. getTotal is only asked
		// for when the list has rows.
		if (txtEmpty.getVisibility() == View.VISIBLE) {
			if (txtTotal != null) {
				txtTotal.setVisibility(View.GONE);
			}
		} else {
			if (txtTotal != null) {
				txtTotal.setVisibility(View.VISIBLE);
		    	txtTotal.setText(getTotal());
			}
		}
	}

	@Override
	protected void onResume() {
		if(refreshNeeded()) {
			cancelRefresh();
			refreshInfo();
		}
		
		super.onResume();
	}

	
	@Override
	public void refreshInfo() {
		ListView lv = getLv();
		// The first visible row is saved before the swap and restored after it, so a list scrolled
		// to row 12 stays there. Row 0 needs no restore.
		int pos = lv.getFirstVisiblePosition();
	    getCursorAndSetAdap();
	    if (pos > 0) {
	    	lv.setSelection(pos);
	    }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		DateMng dat1, dat2;
		
        switch (item.getItemId()) {
	        case R.id.mnuSelDate :
	        	try {
	        		// If either stored date fails to parse, the dialog instead opens on the range
	        		// from 30 days before today to 5 days after.
	        		dat1 = DateFactory.createDate(date1, this);
	        		dat2 = DateFactory.createDate(date2, this);
	        	}
	        	catch (Exception e) {
	        		dat1 = DateFactory.createDate(this);
	        		dat1.subDays(30);
	        		
	        		dat2 = DateFactory.createDate(this);
	        		dat2.addDays(5);
	        	}
	        	
	        	MessDlgPrv.inputDateDlg(this, CSelDate, 0, getTitle().toString(),
	        							XMLStrReader.getStr(R.string.strDateFrom, this),
	        							XMLStrReader.getStr(R.string.strTo, this),
	        							dat1,
	        							dat2,
										this,
										null);
				break;
        }
		
        // The super call still runs after the dialog opens, and its result is returned.
        return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void datesSelected(int id, int invoicePrintMenuItem, String dat1, String dat2) {
		if (id == CSelDate) {
			// Written back to the intent so later reads of the extras see the chosen range rather
			// than the launch values.
			getIntent().putExtra(CDate1, dat1);
	        getIntent().putExtra(CDate2, dat2);

	        date1  = dat1;
	        date2  = dat2;
	        
        	refreshInfo();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 52747: result of the date selection dialog
		if (resultCode != RESULT_OK || requestCode != 52747) {
			// Cancelled results and other request codes go to the default handling.
			super.onActivityResult(requestCode, resultCode, intent);
		} else {
			MessDlgPrv.callDatesSelected(intent, this);
		}
	}
	
	/**
	 * The words typed in the search box, each to be matched on its own; none when it is empty.
	 */
	protected String[] getSearchWords() {
		String strSearched = ((EditText) findViewById(R.id.inputSearch)).getText().toString();
		// An empty box yields no words. Otherwise the split is on single spaces: "rent march"
		// gives ["rent","march"], and "a  b" gives ["a","","b"].
		if (strSearched.length() == 0)
			return new String[0];
		return strSearched.split(" ");
	}

	protected abstract String getWhereClause();

	protected abstract Cursor getCursor();

    protected abstract String getTotal();

	protected abstract boolean handleLvLongClick(AdapterView<?> parent, View view,
												 int position, long id);

	protected abstract void handleLvClick(AdapterView<?> parent, View view,
										 int position, long id);

	protected abstract void cancelRefresh();

	protected abstract boolean refreshNeeded();

	protected abstract void createAdap(Cursor cursor);
}
