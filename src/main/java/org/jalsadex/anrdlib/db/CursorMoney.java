package org.jalsadex.anrdlib.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import org.jalsadex.anrdlib.util.StrPross;

/**
 * Cursor to format money column
 * Invoices, articles information, Payments and other tables contains money columns
 *
 */
public class CursorMoney extends CursorWrapper {
	private int moneyColIndex;
	public CursorMoney(Cursor cursor, int moneyColIndex) {
        super(cursor);
        this.moneyColIndex = moneyColIndex;
    }
	
	 /**
	  * Only the column given at construction is reformatted. It is read with getDouble, so the
	  * text comes from the numeric value with separators added. All other columns pass through
	  * unchanged.
	  */
	 public String getString(int columnIndex) {
	    	if (columnIndex == moneyColIndex) {
	    		return StrPross.addSeparators(super.getDouble(columnIndex));
	    	}else{
	    		return super.getString(columnIndex);
	    	}
	    }
}
