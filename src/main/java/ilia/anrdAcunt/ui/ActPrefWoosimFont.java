/*
 * Lets the user choose a code table and a mapper flag for receipt text. onCreate reads both values
 * from PrefMng and checks the radio button for that pair. btnSave writes the checked button's pair
 * through PrefMng.saveWoosimFont and closes, while btnCancel closes without saving.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.ui.databinding.ActivityActPrefWoosimFontBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

/**
 * Picks the code table and font of the Woosim printer. Each choice is a code table
 * (PrefMng.getWoosimCodeTbl) plus the old-mapper flag (PrefMng.getUseOldMapper), which
 * WoosimPrnFactory.getActiveCharMapper turns into a character mapper:
 * Arabic 41; Farsi 42 old mapper; Farsi Nazanin 42; Farsi Yekan 43 old mapper; Farsi custom 43.
 */
public class ActPrefWoosimFont extends HlpAppCompat implements View.OnClickListener {

    private ActivityActPrefWoosimFontBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActPrefWoosimFontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPrefWoosimFont);
        showActionBar();
        binding.txtTitle.setText(getTitle());

        int codeTbl = PrefMng.getWoosimCodeTbl(this);
        boolean oldMapper = PrefMng.getUseOldMapper(this);
        // Any code table other than 41 or 43 is treated as 42, and the old-mapper flag then picks
        // radFarsi or radFarsiNazanin. For example, table 43 with the flag false checks
        // radFarsi43Custom.
        if (codeTbl == 41)
            binding.radArabic.setChecked(true);
        else if (codeTbl == 43)
            (oldMapper ? binding.radFarsiYekan : binding.radFarsi43Custom).setChecked(true);
        else
            (oldMapper ? binding.radFarsi : binding.radFarsiNazanin).setChecked(true);

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            // Each button saves the same table and flag pair that onCreate maps back to it, so a
            // saved choice reopens on the same button. If no button is checked, nothing is
            // written.
            if (binding.radArabic.isChecked())
                PrefMng.saveWoosimFont(this, 41, false);
            else if (binding.radFarsi.isChecked())
                PrefMng.saveWoosimFont(this, 42, true);
            else if (binding.radFarsiNazanin.isChecked())
                PrefMng.saveWoosimFont(this, 42, false);
            else if (binding.radFarsiYekan.isChecked())
                PrefMng.saveWoosimFont(this, 43, true);
            else if (binding.radFarsi43Custom.isChecked())
                PrefMng.saveWoosimFont(this, 43, false);
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            finish();
        }
    }
}
