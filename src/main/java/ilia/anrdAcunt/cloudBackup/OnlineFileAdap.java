/*
 * Shows file names as check-box rows, keeping each row's checked state in a boolean array that
 * runs parallel to the list. The constructor sorts before it sizes the array, so array index i
 * always means row i; getView reads and writes that array through each check box, and
 * getCheckedCount and getCheckedItem read it back.
 */
package ilia.anrdAcunt.cloudBackup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OnlineFileAdap extends BaseAdapter {

	private ArrayList<String> fullList;
	private Activity act; 
	private boolean[] checkedItems;
	
	public OnlineFileAdap(Activity act, ArrayList<String> fullList) {
		super();
		this.act=act;
		this.fullList=fullList;
		// Sorts the caller's list in place, ignoring case, so the caller sees the new order too;
		// the list must not change size afterwards or checkedItems no longer lines up with it.
		Collections.sort(this.fullList, new Comparator<String>(){

			@Override
			public int compare(String lhs, String rhs) {				
				return lhs.compareToIgnoreCase(rhs);
			}
		  
	  });		
		checkedItems = new boolean[this.fullList.size()];
	}
	
	public int getCheckedCount () {
		int checkedCtr=0;
		for (int i=0; i<checkedItems.length; i++)
			if (checkedItems[i])
				checkedCtr++;
		return checkedCtr;
	}
	
	/**
	 * 
	 * @return checked file Name or an empty string if none is checked
	 */
	public String getCheckedItem() {
		int i=0;
		// Stops at the lowest checked position, so with several rows checked only the first in
		// sorted order comes back.
		for (i=0; i<checkedItems.length; i++)
			if (checkedItems[i])
				break;
		if (i>=checkedItems.length)
			i=-1;
		if (i ==-1)
			return "";
		else
			return fullList.get(i);
	}

	@Override
	public int getCount() {
		
		return fullList.size();
	}

	@Override
	public String getItem(int position) {
		return fullList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	private void setCheckBox (int pos, boolean flag) {
		checkedItems[pos]=flag;
	}
	
	public boolean getCheckBox (int pos) {
		return checkedItems[pos];
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v==null)
			v=act.getLayoutInflater().inflate(R.layout.f_item2chk, null);
		CheckBox c=(CheckBox)v.findViewById(R.id.fileChk);
		// Recycled row views still carry another position's state, so the box is set from the
		// array on every call.
		c.setChecked(getCheckBox(position));
		
		c.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CheckBox c=(CheckBox)v;
				setCheckBox(position, c.isChecked());
			}
		});
		
		TextView t=(TextView)v.findViewById(R.id.rowData);
		t.setText(dashed(fullList.get(position)));
		
		return v;
	}
	
	private CharSequence dashed(String s) {
		// Inserts dashes after the fourth and sixth characters, e.g. abcdefgh becomes abcd-ef-gh;
		// a name shorter than six characters makes substring throw and is shown unchanged.
		try {
			return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6);
		}catch(Exception e) {
			return s;
		}
	}
	
	

}
