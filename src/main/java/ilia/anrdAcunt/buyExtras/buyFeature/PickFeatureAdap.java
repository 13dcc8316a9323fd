/*
 * Backs a list of KInAppProduct items, showing each item's title and price text in an item2 row;
 * the list reference is kept as passed in, not copied.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;

public class PickFeatureAdap extends BaseAdapter {
	
	private Activity act;
	private ArrayList<KInAppProduct> inAppProducts;
	
	//=========================================
	
	public PickFeatureAdap(Activity aAct, ArrayList<KInAppProduct> inAppProducts) {
		this.act = aAct;
		this.inAppProducts = inAppProducts;
	}
	
	//=========================================

	@Override
	public int getCount() {
		return this.inAppProducts.size();
	}

	@Override
	public KInAppProduct getItem(int position) {
		return this.inAppProducts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		// Reuses a recycled row when the list offers one and inflates item2 only otherwise.
		if (convertView == null) {
			final LayoutInflater inflater = act.getLayoutInflater();
			row = inflater.inflate(R.layout.item2, null);
		} else {
			row = convertView;
		}// if

		// The title goes into rowData and the price text into rowMoney, whatever the variable
		// names say.
		TextView rowDate = (TextView) row.findViewById(R.id.rowData);
		rowDate.setText(this.inAppProducts.get(position).getTitle());

		TextView rowCode = (TextView) row.findViewById(R.id.rowMoney);
		rowCode.setText(this.inAppProducts.get(position).getPrice());
		return row;
	}// function end

}
