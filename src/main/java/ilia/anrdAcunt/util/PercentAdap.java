/*
 * Cursor-backed list adapter that adds each row's share of a fixed total to the row's rowData
 * text, as a percentage with one decimal.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.ui.R;

public class PercentAdap extends SimpleCursorAdapter {
	private final double total;

	@SuppressWarnings("deprecation")
    public PercentAdap(Context context, int pview, Cursor c, String[] from, int[] to, double sum) {
		super(context, pview, c, from, to);
		total = sum;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TextView data = row.findViewById(R.id.rowData);
        Cursor cu = getCursor();
		// super.getView has already moved the cursor to this position, so this reads the current
		// row. For example, a docAmount of 25 with a total of 200 gives 12.5, and the text gains "
		// (12.5%)".
		double parcentage = cu.getDouble(cu.getColumnIndex("docAmount"));
		parcentage = parcentage / total;
		parcentage = parcentage * 100;
		
		data.setText(data.getText() + " (" + String.format("%.1f", parcentage) + "%)");
		
		return row;
	}
}
