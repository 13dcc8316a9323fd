/*
 * Shows a list of payment documents in a ListView, each row holding a description and an amount.
 * The adapter works directly on the caller's list. Its add and remove methods change that list and
 * then refresh the view.
 */
package ilia.anrdAcunt.logical;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;

public class PaymentsAdapter extends BaseAdapter {
	private Activity act;
	private ArrayList<AccDoc> payments;
	/**
	 * Labels for the document kinds, indexed by the numeric value of getDocKind(). The resource
	 * array must have an entry for every kind that can appear.
	 */
	private final String[] strKinds;
	
	public PaymentsAdapter(Activity act, ArrayList<AccDoc> _payments) {
		this.act = act;
		payments = _payments;
		strKinds = act.getResources().getStringArray(R.array.kindsLst);
	}
	
	public void notifyLv() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return payments.size();
	}

	@Override
	public Object getItem(int pos) {
		return payments.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so the ListView cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int pos, View rView, ViewGroup parent) {
		if(rView == null)
			rView = act.getLayoutInflater().inflate(R.layout.item2, null);
		
		// Even rows get a cream background and odd rows a transparent one. Both cases are set
		// every time because a recycled view may still carry the other colour.
		if((pos % 2) == 0)
			rView.setBackgroundColor(AnrdAcuntConst.clCream);
		else
			rView.setBackgroundColor(Color.TRANSPARENT);
		
		TextView txtRowData = (TextView)rView.findViewById(R.id.rowData);
		TextView txtRowMoney = (TextView)rView.findViewById(R.id.rowMoney);
		
		AccDoc accDoc = payments.get(pos);
		txtRowData.setText(extract_desc(accDoc));
		txtRowMoney.setText(accDoc.getDocAmount());
		
		return rView;
	}
	
	private String extract_desc(AccDoc accDoc) {
		// If the kind string is not numeric, parseInt throws. If it is outside the label array,
		// the lookup throws.
		int payKindIx = Integer.parseInt(accDoc.getDocKind());
		String amnt;
		
		switch(payKindIx) {
			// Kinds 3 and 4 show the label followed by the third description field.
			case 3:
			case 4:
					amnt = strKinds[payKindIx] + " " + accDoc.getDocDesc3();
					break;
					
			// Kinds 5 to 8 show the label, the document date and the first description. No space
			// is placed between the label and the date.
			case 5:
			case 6:
			case 7:
			case 8:
					amnt = strKinds[payKindIx] + accDoc.getDocDate() + " "	+ accDoc.getDocDesc();
					break;
					
			default:
					amnt = strKinds[payKindIx] + " " + accDoc.getDocDesc() + " " + accDoc.getDocDesc2();
		}
		
		return amnt;
	}
	
	/**
	 * Every change goes to the caller's list, then to the view.
	 */
	public void remove(int pos) {
		payments.remove(pos);
		notifyLv();
	}

	public void add(AccDoc p) {
		payments.add(p);
		notifyLv();
	}
	
	public void add(AccDoc p, int pos) {
		payments.add(pos, p);
		notifyLv();
	}
	
	/**
	 * Returns the same list object the constructor received, including every add and remove made
	 * through this adapter.
	 */
	public ArrayList<AccDoc> getPayments() {
		return payments;
	}
}
