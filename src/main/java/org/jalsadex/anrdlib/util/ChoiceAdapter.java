/*
 * A list adapter of text-and-icon rows that can hide chosen entries. Hidden entries are left out,
 * but each shown row remembers its index in the original arrays. getItemId returns that original
 * index, and the ListAdapter overload of MessDlg.choiceMess passes it to the callback. Rows use
 * the choice_adap layout.
 */
package org.jalsadex.anrdlib.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.jalsadex.anrdlib.R;

public class ChoiceAdapter extends BaseAdapter {
	private Activity act;
	private ArrayList<String> strItems;
	private ArrayList<Integer> imgItems;
	private ArrayList<Integer> orgIndexes;

	/**
	 * imgItems must be at least as long as Items. The entries of exclude are indexes into Items.
	 * Example: four items with exclude [1] show rows 0, 2 and 3, whose ids are 0, 2 and 3.
	 */
	public ChoiceAdapter(Activity a, String[] Items, Integer[] imgItems,
			List<Integer> exclude) {
		strItems = new ArrayList<String>();
		this.imgItems = new ArrayList<Integer>();
		orgIndexes = new ArrayList<Integer>();
		this.act = a;
		for (int i = 0; i < Items.length; i++) {
			if (!exclude.contains(i)) {
				strItems.add(Items[i]);
				this.imgItems.add(imgItems[i]);
				orgIndexes.add(i);
			}
		}
	}

	public ChoiceAdapter(Activity a, String[] Items, Integer[] imgItems) {
		this(a, Items, imgItems, new ArrayList<Integer>());

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Maps a visible row back to its index before exclusion.
		return orgIndexes.get(position);
	}

	public int getCount() {
		return strItems.size();
	}

	public View getView(int position, View v, ViewGroup parent) {
		LayoutInflater li = act.getLayoutInflater();
		if (v == null) {
			v = li.inflate(R.layout.choice_adap, null);
		}
		((TextView) v.findViewById(R.id.text1)).setText(strItems.get(position));
		((ImageView) v.findViewById(R.id.imgDrawer))
				.setImageResource(imgItems.get(position));
		return v;

	}

}
