/*
 * Shows a read-only diagnostic text made of the device ID followed by one line per SKU in
 * IFeatureSKU.SKU_SUBS_POS, read from the private purchase preferences.
 */
package ilia.anrdAcunt.ui

import android.os.Bundle

import ilia.anrdAcunt.buyExtras.buyFeature.IFeatureSKU
import ilia.anrdAcunt.ui.databinding.ActivityActDevInfoBinding
import ilia.anrdAcunt.util.HlpDlgAct
import ilia.anrdAcunt.util.Tools

class ActDevInfo : HlpDlgAct() {
    private lateinit var binding: ActivityActDevInfoBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActDevInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var desc = "Device ID:\n" + Tools.getDevId(this) + "\n\n"
        val prefs = getSharedPreferences(
            "ilia.anrdAcunt.buyExtras.CLLSStore",
            MODE_PRIVATE
        )
        for (sku in IFeatureSKU.SKU_SUBS_POS) {
            val hasROl = prefs.getBoolean(sku, false)
            var expire = prefs.getString(sku + "Expire", "1360/01/01")
            // Only the SKU literal anrdacuntposbuy gets the first-year label, and every other SKU
            // gets the following-years label. Each line reads label: expiry/flag, where an absent
            // expiry falls back to the fixed default string and an absent flag to false.
            desc += (if (sku == "anrdacuntposbuy") "First year" else "Following years")+ ": " + expire + "/" + hasROl + "\n"
        }

        binding.txtDesc.text = desc + "\n\n"    }
}
