/*
 * Shows the features passed in by the caller and returns the one tapped. onCreate reads the list
 * from the intent, wraps it in PickFeatureAdap, and finishes with the picked item on a click.
 * Leaving without a tap gives the default cancelled result.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import android.content.Intent;
import android.os.Bundle;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ActivityActPickFeatureBinding;
import ilia.anrdAcunt.util.HlpAppCompat;

import java.util.ArrayList;

/**
 * Lists the features GetSubsList fetched (FEATURE_LIST, ArrayList of KInAppProduct); tapping one
 * returns it under PICKED_FEATURE with RESULT_OK.
 */
public class ActPickFeature extends HlpAppCompat {

	public static final String FEATURE_LIST = "ActPickFeature.FEATURE_LIST";
	public static final String PICKED_FEATURE = "ActPickFeature.PICKED_FEATURE";

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityActPickFeatureBinding binding = ActivityActPickFeatureBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setTitle(R.string.title_activity_act_purchase_subs);
		showActionBar();
		binding.txtTitle.setText(R.string.strPickFeature);

		// A Serializable extra loses its generic type, hence the unchecked cast.
		ArrayList<KInAppProduct> features = (ArrayList<KInAppProduct>) getIntent().getSerializableExtra(FEATURE_LIST);
		// A missing extra shows an empty list instead of failing.
		if (features == null)
			features = new ArrayList<KInAppProduct>();
		final PickFeatureAdap adap = new PickFeatureAdap(this, features);
		binding.lv.setAdapter(adap);
		binding.lv.setOnItemClickListener((parent, view, position, id) -> {
			Intent result = new Intent();
			// The item at the tapped position goes back as the result.
			result.putExtra(PICKED_FEATURE, adap.getItem(position));
			setResult(RESULT_OK, result);
			finish();
		});
	}
}
