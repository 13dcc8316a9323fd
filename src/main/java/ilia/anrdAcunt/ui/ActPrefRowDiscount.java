package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.ui.databinding.ActivityActPrefRowDiscountBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

/**
 * Asks whether row discounts are typed as an amount or as a percent. Started for a result by
 * ActAddArticle; the choice goes back in PERCENT_DISCOUNT_CHOSEN and is not saved here, since
 * ActAddArticle converts the discount on screen before it saves the new type through
 * PrefMng.saveRowDiscountType.
 */
public class ActPrefRowDiscount extends HlpAppCompat implements View.OnClickListener {
    public static final String PERCENT_DISCOUNT_CHOSEN = "ActPrefRowDiscount.PERCENT_DISCOUNT_CHOSEN";

    private ActivityActPrefRowDiscountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActPrefRowDiscountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPrefRowDiscount);
        showActionBar();
        binding.txtTitle.setText(getTitle());

        // 1 percent, 2 amount
        if (PrefMng.getRowDiscountType(this) == 1)
            binding.radByPercent.setChecked(true);
        else
            binding.radByAmount.setChecked(true);

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            Intent in = new Intent();
            in.putExtra(PERCENT_DISCOUNT_CHOSEN, binding.radByPercent.isChecked());
            setResult(RESULT_OK, in);
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
