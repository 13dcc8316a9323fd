/*
 * Folder browser adapter. It resolves the given path, lists its subfolders and .mks files sorted
 * by name ignoring case, and shows '..' first, then folders, then files. getItem turns a row back
 * into a File, and getCurrentPath reports the folder being shown.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FolderAdap extends BaseAdapter
{
	private Activity act;
	private ArrayList<String> foldersList = new ArrayList<String>(),
			filesList = new ArrayList<String>(),
			fullList = new ArrayList<String>();
	private File folder;

	/**
	 * Invisible files included
	 */
	public FolderAdap(Activity act, File folder)
	{
		this.act = act;
		// A path that contains '..' is made canonical, so moving up through the '..' row gives a
		// plain path; for example, /a/b/.. becomes /a. If that fails, the path is kept as it was
		// given.
		if (!folder.getAbsolutePath().contains(".."))
			this.folder = folder;
		else
		{
			try
			{
				String path = folder.getCanonicalPath();

				// An empty canonical result is treated as the root.
				if (path.length() == 0)
					path = "/";
				this.folder = new File(path);
			} catch (IOException e)
			{
				this.folder = folder;
			}
		}

		// The listing is read from this.folder, the resolved path, not from the constructor
		// argument.
		for (int i = 0; i < this.folder.list().length; ++i)
		{
			File temp = new File(this.folder.getAbsolutePath() + "/"
					+ this.folder.list()[i]);
			if (temp.isDirectory())
				foldersList.add(this.folder.list()[i]);
			else if (temp.toString().endsWith(".mks"))
				filesList.add(this.folder.list()[i]);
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

		fullList.add("..");
		fullList.addAll(foldersList);
		fullList.addAll(filesList);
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
		return new File(folder.getAbsolutePath() + "/"
				+ fullList.get(i));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		File f = new File(folder.getAbsolutePath() + "/"
				+ fullList.get(position));
		LayoutInflater inflater = act.getLayoutInflater();
		View v;
		// Only row 0 gets the up layout, and only when it is a directory. .mks files get the plain
		// f_item1 row, which has no checkbox.
		if (f.isDirectory())
		{
			if (position == 0)
				v = inflater.inflate(R.layout.f_item2up, null);
			else
				v = inflater.inflate(R.layout.f_item2, null);
		} else
			v = inflater.inflate(R.layout.f_item1, null);
		TextView tvData = (TextView) v.findViewById(R.id.rowData);
		tvData.setText(fullList.get(position));

		return v;
	}

	public String getCurrentPath()
	{
		return folder.getAbsolutePath();
	}
}
