/*
 * Abstract base for simpler report lists with no date range or total of their own. The overriding
 * class loads its state in loadVars, supplies the cursor, builds the adapter and handles clicks.
 * onCreate wires the list clicks and does the first load. Each search edit and each refreshInfo
 * reloads through getCursorAndSetAdap, which swaps in the new adapter and closes the previous
 * cursor. onResume reloads only when refreshNeeded says so, clearing the flag first.
 */
package ilia.anrdAcunt.reportChart;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpListActivity;

import org.jalsadex.anrdlib.util.IRefreshable;

public abstract class ActReports2Simple extends HlpListActivity implements IRefreshable {
	public static final String CTitle = "Title";
	
	protected CursorAdapter adap;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        showActionBar();
        // Clearing the flag before the first load stops the following onResume from loading again.
        cancelRefresh();
    	
    	final ListView lv;
    	
    	// Runs before the title is set and before the first getCursor, so the state it loads is
    	// ready for both.
    	loadVars();
        
        setTxtTitle();
        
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
				getCursorAndSetAdap();
			}
		});
    }
    
    protected void setTxtTitle() {
		TextView txtTilte = (TextView) (this.findViewById(R.id.txtTilte));
		
		// The layout may lack this view, in which case nothing is shown.
		if (txtTilte != null)
			txtTilte.setText(getTitle());
    }
    
    protected void setLayout() {
    	setContentView(R.layout.activity_act_reports_simple);
    }
    
    protected String getRepTitle() {
    	String str = getIntent().getStringExtra(CTitle);
    	
    	// Falls back to the activity title when the intent has no Title extra.
    	return (((str == null) ? getTitle().toString() : str));
    }
    
    protected String getRepFooter() {
    	TextView total = (TextView) (findViewById(R.id.txtTotal));

    	// Requires a txtTotal view in the current layout.
    	return total.getText().toString();
    }
    
	protected abstract void loadVars();

	protected ListView getLv() {
    	return (ListView) findViewById(android.R.id.list);
    }
	
	private Cursor getCursorAndSetAdap() {
        // The old cursor is captured before createAdap replaces adap and closed only after the new
        // adapter is attached. A cursor that getCursor returns again is left open.
        Cursor old = adap != null ? adap.getCursor() : null;
        Cursor cursor = getCursor();
        
        createAdap(cursor);
               
        setListAdapter(adap);
        
        // The replaced adapter's cursor is closed once the list holds the new one.
        if (old != null && old != cursor) old.close();
        return cursor;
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
	    // No scroll position is saved here; the list is simply rebuilt.
	    getCursorAndSetAdap();
	}
	
	/**
	 * createAdap must assign adap, which getCursorAndSetAdap attaches straight after calling it.
	 */
	protected abstract String getWhereClause();

	protected abstract Cursor getCursor();

	protected abstract boolean handleLvLongClick(AdapterView<?> parent, View view,
												 int position, long id);

	protected abstract void handleLvClick(AdapterView<?> parent, View view,
										 int position, long id);

	protected abstract void cancelRefresh();

	protected abstract boolean refreshNeeded();

	protected abstract void createAdap(Cursor cursor);
}
