/*
 * Lets the user choose the printer type that receipts go to. onCreate checks the radio button for
 * the value held by PrefMng.getActivePrinter. onCheckedChanged shows a warning under the radBmp
 * and radOthers choices while they are checked. btnSave stores the checked choice's code through
 * PrefMng.saveActivePrinter and closes.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import ilia.anrdAcunt.ui.databinding.ActivityActPrefPrinterBrandBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

/**
 * Picks the brand of the pocket (Bluetooth) printer, stored as the value that
 * PrefMng.getActivePrinter returns: 1 Woosim, 2 Bixolon, 3 others (printed as Bixolon),
 * 4 Rongta, 5 the invoice sent as an image.
 */
public class ActPrefPrinterBrand extends HlpAppCompat
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ActivityActPrefPrinterBrandBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActPrefPrinterBrandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPrefPrinterBrand);
        showActionBar();
        binding.txtTitle.setText(getTitle());

        // The listeners are attached and both warnings hidden before the stored choice is checked
        // below. Checking radBmp or radOthers there therefore fires onCheckedChanged and shows its
        // warning at start.
        binding.radBmp.setOnCheckedChangeListener(this);
        binding.radOthers.setOnCheckedChangeListener(this);
        binding.txtWarnBmp.setVisibility(View.GONE);
        binding.txtWarnOthers.setVisibility(View.GONE);
        // The codes map to buttons as 1, 2, 4 and 5. Code 3 and any unknown value fall to the
        // default and check radOthers, which matches the 3 that save writes for that button.
        switch (PrefMng.getActivePrinter(this)) {
            case 1: binding.radWoosim.setChecked(true); break;
            case 2: binding.radBixolon.setChecked(true); break;
            case 4: binding.radRongta.setChecked(true); break;
            case 5: binding.radBmp.setChecked(true); break;
            default: binding.radOthers.setChecked(true);
        }

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each warning is shown only while its brand is checked.
        if (buttonView.getId() == R.id.radBmp)
            binding.txtWarnBmp.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (buttonView.getId() == R.id.radOthers)
            binding.txtWarnOthers.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order and the first checked button wins. The codes written are
        // the ones onCreate reads, so reopening the screen shows the saved choice.
        if (v.getId() == R.id.btnSave) {
            if (binding.radWoosim.isChecked())
                PrefMng.saveActivePrinter(this, 1);
            else if (binding.radBixolon.isChecked())
                PrefMng.saveActivePrinter(this, 2);
            else if (binding.radRongta.isChecked())
                PrefMng.saveActivePrinter(this, 4);
            else if (binding.radBmp.isChecked())
                PrefMng.saveActivePrinter(this, 5);
            else if (binding.radOthers.isChecked())
                PrefMng.saveActivePrinter(this, 3);
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            finish();
        }
    }
}
