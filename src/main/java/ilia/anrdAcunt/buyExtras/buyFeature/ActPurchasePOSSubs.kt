/*
 * Runs one purchase screen as a set of six layouts, and showLay keeps exactly one of them visible.
 * check looks at the network and the stored credentials, then starts an Activator, and that
 * Activator's ReqActSubs callbacks choose the next layout. buy starts either the first payment or
 * an early renewal, depending on alreadyBought. onActivityResult sends a successful payment or
 * login back into check. The justPaid flag goes from onActivityResult through check into
 * Activator, so a fresh payment shows layBuyDone and an earlier one shows layAlreadyBought.
 */
package ilia.anrdAcunt.buyExtras.buyFeature

import android.content.Intent
import android.os.Bundle
import android.view.View

import ilia.anrdAcunt.cloudBackup.ActEarlyResubscribe
import ilia.anrdAcunt.kpay.KActLogin
import ilia.anrdAcunt.kpay.KActPayForFeature
import ilia.anrdAcunt.kpay.ReqActSubs
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActPurchaseSubsPosBinding
import ilia.anrdAcunt.util.HlpAppCompat
import ilia.anrdAcunt.util.MessDlgPrv
import ilia.anrdAcunt.util.PrefMng
import ilia.anrdAcunt.util.StrProssPrv
import ilia.anrdAcunt.util.Tools

import org.jalsadex.anrdlib.dateUtil.EnglishDateMng
import org.jalsadex.anrdlib.util.MessDlg
import org.jalsadex.anrdlib.util.StrPross

/**
 * Purchase on a POS terminal: the software (BUY_SOFTWARE, IFeatureSKU.SKU_SUBS_POS) or the
 * subscriptions in ARR_SKUS_TO_SUBS. As in ActPurchaseSubs it asks the server whether one is
 * active, pays the first on KActPayForFeature and asks again. Once one is active, Buy renews it
 * before it runs out (ActEarlyResubscribe).
 */
class ActPurchasePOSSubs : HlpAppCompat() {

    private lateinit var binding: ActivityActPurchaseSubsPosBinding
    /**
     * Set once in onCreate. skus[0] is the one described and paid for, while the whole array goes
     * to the server check and to early renewal.
     */
    private lateinit var skus: Array<String>
    /**
     * Only activateFeature sets this, and only to true; it is never reset, so once set, buy always
     * opens early renewal.
     */
    private var alreadyBought = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActPurchaseSubsPosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.strBuySoftware)
        showActionBar()

        // BUY_SOFTWARE wins over ARR_SKUS_TO_SUBS. Without either extra the !! throws, so a caller
        // must pass one of them, and the array must not be empty because skus[0] is read below.
        skus = if (intent.getBooleanExtra(BUY_SOFTWARE, false)) IFeatureSKU.SKU_SUBS_POS
               else intent.getStringArrayExtra(ARR_SKUS_TO_SUBS)!!
        binding.txtFeatureDesc.text = getString(FeatureMng.getDescInternational(skus[0]))
        binding.btnBuy.setOnClickListener { buy() }
        binding.btnLogin.setOnClickListener {
            startActivityForResult(Intent(this, KActLogin::class.java), REQ_LOGIN)
        }
        binding.btnInternet.setOnClickListener { check(false) }
        binding.btnBuyDone.setOnClickListener { finish() }
        binding.btnBuyPreviosly.setOnClickListener { finish() }
        check(false)
    }

    /**
     * The order matters: with no network, layNoInternet shows before the credentials are looked
     * at. An empty user id or password shows layLogin. Only with both present is the server asked,
     * and layWait stays until an Activator callback replaces it.
     */
    private fun check(justPaid: Boolean) {
        if (!InternetConnectivity.isNetworkConnected(this))
            showLay(binding.layNoInternet)
        else if (PrefMng.getUserId(this).isEmpty() || PrefMng.getPass(this).isEmpty())
            showLay(binding.layLogin)
        else {
            showLay(binding.layWait)
            Activator(this, justPaid).execute()
        }
    }

    private fun buy() {
        val intent: Intent
        if (alreadyBought) {
            intent = Intent(this, ActEarlyResubscribe::class.java)
            intent.putExtra(ActEarlyResubscribe.ARR_SKUS_TO_SUBS, skus)
        } else {
            intent = Intent(this, KActPayForFeature::class.java)
            intent.putExtra(KActPayForFeature.FEATURE, skus[0])
            intent.putExtra(KActPayForFeature.USER_ID, PrefMng.getUserId(this))
            intent.putExtra(KActPayForFeature.PASS, PrefMng.getPass(this))
        }
        // Both targets share REQ_PAY, so a successful renewal is checked again just as a first
        // payment is.
        startActivityForResult(intent, REQ_PAY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from payment or login leads to a new check, and justPaid is true only for
        // REQ_PAY. After a login, a subscription the server already reports active shows
        // layAlreadyBought. A cancelled payment leaves the current layout as it is.
        if (resultCode == RESULT_OK && (requestCode == REQ_PAY || requestCode == REQ_LOGIN))
            check(requestCode == REQ_PAY)
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showLay(lay: View) {
        for (l in arrayOf(binding.layAlreadyBought, binding.layBuy, binding.layBuyDone,
                binding.layLogin, binding.layNoInternet, binding.layWait))
            l.visibility = if (l === lay) View.VISIBLE else View.GONE
    }

    /**
     * The user id and password are read when the Activator is built, right after check has found
     * them non-empty.
     */
    private class Activator(private val act: ActPurchasePOSSubs, private val justPaid: Boolean) :
            ReqActSubs(act, PrefMng.getUserId(act), PrefMng.getPass(act), act.skus, Tools.getDevId(act)) {

        override fun activateFeature() {
            try {
                // purchaseDate is yyyyMMdd; the expiry is that day plus the feature's duration
                val feature = jsonResponse.getString("feature")
                val date = jsonResponse.getString("purchaseDate")
                // The eight characters are cut at offsets 4 and 6 into yyyy/MM/dd for
                // EnglishDateMng. A shorter string throws, and the catch below handles it.
                val purchaseMilliSec = EnglishDateMng(date.substring(0, 4) + "/" + date.substring(4, 6) +
                        "/" + date.substring(6), ctx).milliTickCount
                FeatureMng.addToInventoryLong(ctx, feature, purchaseMilliSec + FeatureMng.getDurationLong(feature))
            } catch (e: Exception) {
                // A parse or JSON failure only shows a message; the layout still switches below.
                MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx))
            }
            act.alreadyBought = true
            act.showLay(if (justPaid) act.binding.layBuyDone else act.binding.layAlreadyBought)
        }

        override fun shouldBuy() {
            act.showLay(act.binding.layBuy)
        }

        /**
         * The stored credentials are cleared, so the next check stops at layLogin instead of
         * sending the same rejected pair again.
         */
        override fun loginError() {
            PrefMng.saveUserId(ctx, "")
            PrefMng.savePass(ctx, "")
            act.showLay(act.binding.layLogin)
        }

        /**
         * The server's status text is shown as the message, and Buy is offered again.
         */
        override fun otherErrors() {
            MessDlgPrv.simpleMess(ctx, jsonResponse.getString("status"))
            act.showLay(act.binding.layBuy)
        }

        override fun communicationError(errInfo: Exception) {
            MessDlgPrv.simpleMess(ctx, StrProssPrv.readableErr(errInfo, ctx))
            // The layNoInternet button runs check(false) again, so the user can retry from here.
            act.showLay(act.binding.layNoInternet)
        }
    }

    companion object {
        const val ARR_SKUS_TO_SUBS = "ActPurchasePOSSubs.ARR_SKUS_TO_SUBS"
        const val BUY_SOFTWARE = "ActPurchasePOSSubs.BUY_SOFTWARE"

        /**
         * REQ_PAY and REQ_LOGIN must stay different, because onActivityResult uses them to set
         * justPaid.
         */
        private const val REQ_PAY = 100
        private const val REQ_LOGIN = 101
    }

}
