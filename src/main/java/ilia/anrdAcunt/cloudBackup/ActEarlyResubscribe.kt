package ilia.anrdAcunt.cloudBackup

import android.content.Intent
import android.os.Bundle
import android.view.View

import ilia.anrdAcunt.buyExtras.buyFeature.ActPickFeature
import ilia.anrdAcunt.buyExtras.buyFeature.KInAppProduct
import ilia.anrdAcunt.kpay.GetSubsList
import ilia.anrdAcunt.kpay.KActPayForFeature
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActEarlyResubscribeBinding
import ilia.anrdAcunt.util.HlpAppCompat
import ilia.anrdAcunt.util.PrefMng

/**
 * Renews a subscription before it runs out: the server lists the subscriptions of
 * ARR_SKUS_TO_SUBS (ActPickFeature), the one picked is paid on KActPayForFeature, and the payment's
 * result is this screen's result.
 */
class ActEarlyResubscribe : HlpAppCompat(), View.OnClickListener {

    private lateinit var binding: ActivityActEarlyResubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActEarlyResubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showActionBar()

        binding.btnResubscribe.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnResubscribe -> object : GetSubsList(this, PrefMng.getUserId(this), PrefMng.getPass(this),
                    intent.getStringArrayExtra(ARR_SKUS_TO_SUBS), REQ_PICK_FEATURE) {
                override fun handleNoDataError() {
                    finish()
                }
            }.execute()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful REQ_PICK_FEATURE result goes on to the payment, whose result closes the
        // screen. Every other result goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == REQ_PICK_FEATURE) {
            val product = data!!.getSerializableExtra(ActPickFeature.PICKED_FEATURE) as KInAppProduct
            val intentPay = Intent(this, KActPayForFeature::class.java)
            intentPay.putExtra(KActPayForFeature.FEATURE, product.sku)
            intentPay.putExtra(KActPayForFeature.USER_ID, PrefMng.getUserId(this))
            intentPay.putExtra(KActPayForFeature.PASS, PrefMng.getPass(this))
            startActivityForResult(intentPay, REQ_PAY_FOR_FEATURE)
        } else if (requestCode == REQ_PAY_FOR_FEATURE) {
            setResult(resultCode)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object {
        /**
         * Intent extra key, prefixed with the class name to avoid clashes.
         */
        const val ARR_SKUS_TO_SUBS = "ActEarlyResubscribe.ARR_SKUS_TO_SUBS"

        /**
         * Request codes must stay distinct so onActivityResult can tell the results apart.
         */
        private const val REQ_PICK_FEATURE = 102
        private const val REQ_PAY_FOR_FEATURE = 103
    }
}
