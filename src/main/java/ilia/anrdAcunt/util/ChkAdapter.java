/*
 * Cursor-backed list adapter that keeps one boolean per row for the chkSendSMS checkbox. getView
 * sets each row's box from the array, and a click listener writes the new state back, so the
 * checks survive when row views are recycled.
 */
package ilia.anrdAcunt.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.ui.R;

public class ChkAdapter extends SimpleCursorAdapter
{
	public boolean[] arrCheckBox;

	public ChkAdapter(Context context, int layout, Cursor c, String[] from,
			int[] to, boolean[] arrCheckBox)
	{
		super(context, layout, c, from, to);

		// A passed array is used as is, not copied, so getArrCheckBoxes returns that same array
		// and the caller sees every change.
		if (arrCheckBox == null)
			this.arrCheckBox = new boolean[c.getCount()]; // default all false
		else
			this.arrCheckBox = arrCheckBox;

	}

	private void setCheckBox(int position, boolean isChecked)
	{
		arrCheckBox[position] = isChecked;
	}

	public boolean getCheckBox(int position)
	{
		return arrCheckBox[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = super.getView(position, convertView, parent);
		CheckBox chk = (CheckBox) v.findViewById(R.id.chkSendSMS);
		chk.setChecked(getCheckBox(position));
		// The position is captured in a final local so that the listener updates the row this view
		// showed when it was bound.
		final int pos = position;
		chk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CheckBox chk = (CheckBox) v;
				setCheckBox(pos, chk.isChecked());
			}
		});

		return v;
	}

	public boolean[] getArrCheckBoxes()
	{
		return arrCheckBox;
	}
}
