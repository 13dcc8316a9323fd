package ilia.anrdAcunt.buyExtras.buyFeature

import android.content.Intent
import android.os.Bundle
import android.view.View

import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActPurchaseFeatureBinding
import ilia.anrdAcunt.util.HlpAppCompat

/**
 * Purchase of one feature (CSKUToBuy). A feature comes with the Gold subscription (see
 * LocalPurchaseMng.isPurchased), so Buy opens ActPurchaseSubs for it; back from there the screen
 * shows whether the feature is now bought.
 */
class ActPurchaseFeature : HlpAppCompat() {

    private lateinit var binding: ActivityActPurchaseFeatureBinding
    private lateinit var sku: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActPurchaseFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_activity_act_purchase_subs)
        showActionBar()

        sku = intent.getStringExtra(CSKUToBuy)!!
        binding.txtBuyDesc.text = getString(FeatureMng.getDescInternational(sku))
        // the strings hold no longer description of a feature
        binding.btnBuyMoreDesc.visibility = View.GONE
        binding.btnBuy.setOnClickListener {
            val intent = Intent(this, ActPurchaseSubs::class.java)
            intent.putExtra(ActPurchaseSubs.ARR_SKUS_TO_SUBS, IFeatureSKU.SKU_SUBS_INTERNATIONAL_GOLD)
            intent.putExtra(ActPurchaseSubs.FEATURE, sku)
            startActivityForResult(intent, REQ_SUBS)
        }
        binding.btnBuyDone.setOnClickListener { finish() }
        binding.btnBuyPreviosly.setOnClickListener { finish() }
        showLay(if (LocalPurchaseMng.isPurchased(this, sku)) binding.layAlreadyBought else binding.layBuy)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ActPurchaseSubs gives no result; what counts is whether the feature is bought now.
        if (requestCode == REQ_SUBS && LocalPurchaseMng.isPurchased(this, sku))
            showLay(binding.layBuyDone)
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showLay(lay: View) {
        for (l in arrayOf(binding.layAlreadyBought, binding.layBuy, binding.layBuyDone, binding.layWait))
            l.visibility = if (l === lay) View.VISIBLE else View.GONE
    }

    companion object{
        /**
         * Intent extra key, prefixed with the class name so it cannot clash with other activities'
         * keys.
         */
        const val CSKUToBuy = "ActPurchaseFeature.CSKUToBuy"

        private const val REQ_SUBS = 100
    }
    
}
