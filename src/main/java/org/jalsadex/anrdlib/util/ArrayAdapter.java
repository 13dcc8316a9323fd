/*
 * A list adapter that shows one string per row. The strings come either from a string-array
 * resource or from an array passed in. Each row is inflated from layoutId, and that layout must
 * contain a TextView with id text1. getItem always returns null and getItemId always returns 0, so
 * callers can only use positions.
 */
package org.jalsadex.anrdlib.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.jalsadex.anrdlib.R;

public class ArrayAdapter extends BaseAdapter {
	private Activity act;
	private int layoutId;
	private String[] strItems;

	/**
	 * Items here is a string-array resource id, read once when the adapter is built.
	 */
	public ArrayAdapter(Activity a, int Items, int layoutId) {
		this.act = a;
		this.strItems = a.getResources().getStringArray(Items);
		this.layoutId = layoutId;
	}

	public ArrayAdapter(Activity a, String[] Items, int layoutId) {

		this.act = a;
		this.strItems = Items;
		this.layoutId = layoutId;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public int getCount() {
		return strItems.length;
	}

	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			LayoutInflater inflater = act.getLayoutInflater();
			// Inflates with no parent, and only when there is no recycled view to reuse.
			v = inflater.inflate(layoutId, null);
		}

		((TextView) v.findViewById(R.id.text1)).setText(strItems[position]);
		return v;
	}
}
