package ilia.anrdAcunt.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import ilia.anrdAcunt.bankTransConv.ActBankSMSConfig;
import ilia.anrdAcunt.util.HlpAppCompat;

/**
 * Bank-SMS settings, built from act_pref_bank_sms like ActPref: whether SMS amounts (in Rial) are
 * shown in Toman, read by the bank-SMS screens through getConvertSMSToTooman, and an entry that
 * opens the list of bank SMS sender numbers (ActBankSMSConfig).
 */
public class ActPrefBankSMS extends HlpAppCompat implements Preference.OnPreferenceClickListener {
    private static final String OPT_CONVERT_SMS_TO_TOOMAN = "ActPrefBankSMS.OPT_CONVERT_SMS_TO_TOOMAN";
    private static final String OPT_SMS_NOS = "ActPrefBankSMS.OPT_SMS_NOS";

    public static boolean getConvertSMSToTooman(Context ctx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getBoolean(OPT_CONVERT_SMS_TO_TOOMAN , false) ;
    }

    /**
     * The host activity must implement Preference.OnPreferenceClickListener.
     */
    public static class MyPreferenceFragment extends PreferenceFragment
    {
        @Override
        public void onCreate(final Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.act_pref_bank_sms);
            this.findPreference(OPT_SMS_NOS).setOnPreferenceClickListener(
                    (Preference.OnPreferenceClickListener)getActivity());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.strBankSMS);
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                new MyPreferenceFragment()).commit();
        showActionBar();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (OPT_SMS_NOS.equals(preference.getKey())) {
            startActivity(new Intent(this, ActBankSMSConfig.class));
            return true;
        }
        return false;
    }
}
