/*
 * List adapter for picking .mks files inside one directory. The constructor lists the folder,
 * sorts subfolders and .mks files by name ignoring case, and builds the rows as '..', then
 * folders, then files. A parallel boolean array holds the states of the checkboxes, which only
 * file rows show; getCheckedCount and getCheckedItem read that array to report the selection.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FileAdap extends BaseAdapter
{
	private Activity act;
	private ArrayList<String> foldersList = new ArrayList<String>(),
			filesList = new ArrayList<String>(),
			fullList = new ArrayList<String>();
	private File file;
	private boolean[] checkedItems;

	/**
	 * Invisible files included
	 */
	public FileAdap(Activity act, File f)
	{
		this.act = act;
		file = f;

		// file.list() is read again for each index. Entries that are neither directories nor names
		// ending in .mks are skipped.
		for (int i = 0; i < file.list().length; ++i)
		{
			File temp = new File(file.getAbsolutePath() + "/"
					+ file.list()[i]);
			if (temp.isDirectory())
				foldersList.add(file.list()[i]);
			else if (temp.toString().endsWith(".mks"))
				filesList.add(file.list()[i]);
		}

		Collections.sort(foldersList, new Comparator<String>()
		{
			@Override
			public int compare(String s1, String s2)
			{
				return s1.compareToIgnoreCase(s2);
			}
		});
		Collections.sort(filesList, new Comparator<String>()
		{
			@Override
			public int compare(String s1, String s2)
			{
				return s1.compareToIgnoreCase(s2);
			}
		});

		// Row 0 is always the parent entry, and getView gives it the up layout when it resolves to
		// a directory.
		fullList.add("..");
		fullList.addAll(foldersList);
		fullList.addAll(filesList);

		/*
		 * one check state per row, matching the order in which fullList was
		 * created
		 */
		checkedItems = new boolean[fullList.size()];
	}

	public int getCheckedCount()
	{
		int retVal = 0;
		for (int i = 0; i < checkedItems.length; ++i)
			if (checkedItems[i])
				++retVal;

		return retVal;
	}

	/**
	 * Returns the full path of the first checked row, or an empty string when no row is checked.
	 * For example, with checks on rows 3 and 5 it returns the path of row 3.
	 */
	public String getCheckedItem()
	{
		int i = 0;
		for (; i < checkedItems.length; ++i)
			if (checkedItems[i])
				break;
		if (i == checkedItems.length)
			i = -1;

		return (i == -1 ? "" : file.getAbsolutePath() + "/"
				+ fullList.get(i));
	}

	@Override
	public int getCount()
	{
		return fullList.size();
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@Override
	public Object getItem(int i)
	{
		return new File(file.getAbsolutePath() + "/"
				+ fullList.get(i));
	}

	private void setCheckBox(int position, boolean isChecked)
	{
		checkedItems[position] = isChecked;
	}

	public boolean getCheckBox(int position)
	{
		return checkedItems[position];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		File f = new File(file.getAbsolutePath() + "/"
				+ fullList.get(position));
		LayoutInflater inflater = act.getLayoutInflater();
		View v;
		// Each call inflates a new view and does not use convertView, so a row's checkbox state
		// comes only from checkedItems.
		if (f.isDirectory())
		{
			if (position == 0)
				v = inflater.inflate(R.layout.f_item2up, null);
			else
				v = inflater.inflate(R.layout.f_item2, null);
		} else
		{
			v = inflater.inflate(R.layout.f_item2chk, null);
			CheckBox chk = (CheckBox) v.findViewById(R.id.fileChk);
			chk.setChecked(getCheckBox(position));
			chk.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					CheckBox chk = (CheckBox) v;
					setCheckBox(position, chk.isChecked());
				}
			});
		}// else
		TextView tvData = (TextView) v.findViewById(R.id.rowData);
		tvData.setText(fullList.get(position));

		return v;
	}
}
