package ilia.anrdAcunt.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import ilia.anrdAcunt.util.HlpAppCompat;

/**
 * Advanced options of the A4 invoice: print the customer's address and phones, and print the
 * previous balance. Each check box is saved as soon as it changes, in the default
 * SharedPreferences, like the ActPref settings. ActPrefAdvancePrn keeps the same options for the
 * printed receipts under keys of its own (keyPrefix).
 */
public class ActPrefAdvance extends HlpAppCompat implements CompoundButton.OnCheckedChangeListener {
    protected static final String OPT_PRINT_ADDR = "OPT_PRINT_ADDR";
    protected static final String OPT_PRINT_OLD_BALANCE = "OPT_PRINT_OLD_BALANCE";

    public static boolean getPrintAddr(Context ctx){
        return getOpt(ctx, "ActPrefAdvance." + OPT_PRINT_ADDR);
    }
    public static boolean getPrintOldBalance(Context ctx){
        return getOpt(ctx, "ActPrefAdvance." + OPT_PRINT_OLD_BALANCE);
    }
    protected static boolean getOpt(Context ctx, String key){
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(key, true);
    }

    protected String keyPrefix = "ActPrefAdvance.";
    protected int layout = R.layout.act_pref_adv;
    protected int title = R.string.strPrefAdvance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setTitle(title);
        showActionBar();

        CompoundButton chkAddr = findViewById(R.id.chkAddr);
        CompoundButton chkOldBalance = findViewById(R.id.chkOldBalance);
        chkAddr.setChecked(getOpt(this, keyPrefix + OPT_PRINT_ADDR));
        chkOldBalance.setChecked(getOpt(this, keyPrefix + OPT_PRINT_OLD_BALANCE));
        chkAddr.setOnCheckedChangeListener(this);
        chkOldBalance.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String opt = buttonView.getId() == R.id.chkAddr ? OPT_PRINT_ADDR : OPT_PRINT_OLD_BALANCE;
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(keyPrefix + opt, isChecked).commit();
    }
}
