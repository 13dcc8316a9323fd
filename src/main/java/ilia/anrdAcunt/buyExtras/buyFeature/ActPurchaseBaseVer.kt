package ilia.anrdAcunt.buyExtras.buyFeature

import android.content.Intent
import android.os.Bundle

import ilia.anrdAcunt.util.HlpAppCompat

/**
 * The base (full) version is any Pro or Gold subscription (LocalPurchaseMng.isBaseVerPurchased):
 * this opens ActPurchaseSubs for those, as the demo limit does, and closes.
 */
class ActPurchaseBaseVer : HlpAppCompat() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ActPurchaseSubs::class.java)
        intent.putExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS, IFeatureSKU.SKU_SUBS_INTERNATIONAL_ALL)
        startActivity(intent)
        finish()
    }
}
