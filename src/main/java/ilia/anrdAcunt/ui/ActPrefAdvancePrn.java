package ilia.anrdAcunt.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import ilia.anrdAcunt.ui.databinding.ActPrefAdvPrnBinding;
import ilia.anrdAcunt.util.HlpAppCompat;

/**
 * Advanced options of the printed receipts (pocket printer, POS printer and invoice image): print
 * the customer's address and phones, and print the previous balance. Kept apart from the A4
 * options of ActPrefAdvance. Each check box is saved as soon as it changes, in the default
 * SharedPreferences, like the ActPref settings.
 */
public class ActPrefAdvancePrn extends HlpAppCompat implements CompoundButton.OnCheckedChangeListener {
    private static final String OPT_PRINT_ADDR = "ActPrefAdvancePrn.OPT_PRINT_ADDR";
    private static final String OPT_PRINT_OLD_BALANCE = "ActPrefAdvancePrn.OPT_PRINT_OLD_BALANCE";

    public static boolean getPrintAddr(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_PRINT_ADDR , true) ;
    }
    public static boolean getPrintOldBalance(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_PRINT_OLD_BALANCE , true) ;
    }
    private static void saveOpt(Context ctx , String key , boolean val){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = prefs.edit() ;
        ed.putBoolean(key , val) ;
        ed.commit() ;
    }

    private ActPrefAdvPrnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPrefAdvPrnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPrefAdvancePrn);
        showActionBar();

        binding.chkAddr.setChecked(getPrintAddr(this));
        binding.chkOldBalance.setChecked(getPrintOldBalance(this));
        binding.chkAddr.setOnCheckedChangeListener(this);
        binding.chkOldBalance.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.chkAddr)
            saveOpt(this, OPT_PRINT_ADDR, isChecked);
        else if (buttonView.getId() == R.id.chkOldBalance)
            saveOpt(this, OPT_PRINT_OLD_BALANCE, isChecked);
    }
}
