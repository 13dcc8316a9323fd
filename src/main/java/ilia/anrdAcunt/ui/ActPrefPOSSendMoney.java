/*
 * Lets the user choose the unit in which amounts go to the payment app. onCreate reads the stored
 * unit from PrefMng and checks the matching radio button. btnSave writes the checked button's code
 * back and closes, while btnCancel closes without writing anything.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.ui.databinding.ActivityActPrefPosSendMoneyBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

/**
 * POS builds: the unit in which amounts are sent to the terminal's payment app, stored through
 * PrefMng.savePOSSendMoneyUnit as 1 Rial, 2 Toman or 3 thousand Toman.
 */
public class ActPrefPOSSendMoney extends HlpAppCompat implements View.OnClickListener {

    private ActivityActPrefPosSendMoneyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActPrefPosSendMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPrefPOSSendMoney);
        showActionBar();
        binding.txtTitle.setText(getTitle());

        // A stored value other than 2 or 3, whether 1 or an unexpected code, shows Rial checked,
        // so the screen always opens with one button selected.
        switch (PrefMng.getPOSSendMoneyUnit(this)) {
            case 2: binding.radToman.setChecked(true); break;
            case 3: binding.rad1000Toman.setChecked(true); break;
            default: binding.radRial.setChecked(true);
        }

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            if (binding.radRial.isChecked())
                PrefMng.savePOSSendMoneyUnit(this, 1);
            else if (binding.radToman.isChecked())
                PrefMng.savePOSSendMoneyUnit(this, 2);
            else if (binding.rad1000Toman.isChecked())
                PrefMng.savePOSSendMoneyUnit(this, 3);
            // The activity closes after saving whether or not a branch matched, and it sets no
            // result. Other screens read the new unit from PrefMng.
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            finish();
        }
    }
}
