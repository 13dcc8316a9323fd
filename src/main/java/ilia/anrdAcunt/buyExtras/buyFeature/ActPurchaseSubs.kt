/*
 * Runs the subscription purchase screen: it checks the network and the stored login, asks the
 * server which subscriptions the account already holds, and either records an active one or
 * fetches prices so the user can choose a version and a duration. Control starts in onCreate,
 * which runs Activator; Activator's callbacks either record the feature and show a result layout,
 * or run GetFeaturesList, which fills arrInApps and shows the version layout. Choosing a version
 * fills the duration layout from arrInApps, and confirming a duration opens KActPayForFeature.
 * When payment returns OK, Activator runs again with justPaid set, so the success layout appears.
 * stateUI records the visible layout and drives back navigation.
 */
package ilia.anrdAcunt.buyExtras.buyFeature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import ilia.anrdAcunt.kpay.KActLogin
import ilia.anrdAcunt.kpay.KActPayForFeature
import ilia.anrdAcunt.kpay.ReqActSubs
import ilia.anrdAcunt.kpay.ReqFeaturesDet
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActPurchaseSubsBinding
import ilia.anrdAcunt.util.HlpAppCompat
import ilia.anrdAcunt.util.MessDlgPrv
import ilia.anrdAcunt.util.PrefMng
import ilia.anrdAcunt.util.StrProssPrv
import ilia.anrdAcunt.util.Tools

import org.json.JSONException
import org.jalsadex.anrdlib.dateUtil.EnglishDateMng
import org.jalsadex.anrdlib.util.MessDlg
import org.jalsadex.anrdlib.util.StrPross

class ActPurchaseSubs : HlpAppCompat() {
    /**
     * Holds one of the STATE_ constants. It starts at STATE_PICK_VERSION, so pressing back during
     * the first wait layout finishes the activity.
     */
    private var stateUI = 1
    /**
     * Holds PICK_DURATION_PRO or PICK_DURATION_GOLD. It is set by showPickDuration and read when
     * labels and SKUs are built.
     */
    private var active_pick_duration = 1 //PICK_DURATION_PRO
    private lateinit var binding: ActivityActPurchaseSubsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActPurchaseSubsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = (getString(R.string.title_activity_act_purchase_subs))
        showActionBar()

        // The same description text is shown in two views.
        val txtDemoDesc = binding.txtDemoDesc
        txtDemoDesc.text = demoDesc
        binding.txtDemoDesc2.text = txtDemoDesc.text
        // The wait layout stays visible until a network check fails, the login check fails, or one
        // of Activator's callbacks switches layouts.
        showWaitLay()

        binding.btnUpgradePro.setOnClickListener { showPickDuration(PICK_DURATION_PRO) }
        binding.btnUpgradeGold.setOnClickListener { showPickDuration(PICK_DURATION_GOLD) }
        binding.btnSubsDuration.setOnClickListener { startPurchaseFlow() }
        binding.btnBuyDone.setOnClickListener { finish() }
        binding.btnBuyPreviosly.setOnClickListener { finish() }
        binding.btnRetry.setOnClickListener { recreate() }

        val arrFeatures: Array<out String>?
        if (!InternetConnectivity.isNetworkConnected(this)) {
            MessDlgPrv.simpleMess(this, getString(R.string.internetNeeded))
            showRetryLay()
            return
        }
        // Without stored credentials the version layout appears but no prices are fetched. Tapping
        // a version then opens login, and a successful login recreates the activity.
        if (!isValidLoginInfo) {
            showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
            return
        } else {
            // Callers pass the SKUs to check under ARR_SKUS_TO_SUBS. A missing extra is passed on
            // as null.
            arrFeatures = intent.getStringArrayExtra(ARR_SKUS_TO_SUBS)
            Activator(this, arrFeatures, false).execute()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled here. Every other result goes to super.
        val arrFeatures: Array<out String>?
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_PAY_FOR_FEATURE) {
                //check if user bought what supposed to buy
                showWaitLay()
                // The SKUs are read again from the activity's launch intent, not from the returned
                // data. The new Activator gets justPaid = true, so a confirmed purchase shows the
                // buy-done layout instead of the already-bought one.
                arrFeatures = intent.getStringArrayExtra(ARR_SKUS_TO_SUBS)
                Activator(this, arrFeatures, true).execute()
                return
            }
            if (requestCode == REQ_LOGIN) {
                recreate()
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Credentials are checked again because the version layout can be reached without them.
     */
    private fun showPickDuration(tmp_pick_duration: Int) {
        if (!isValidLoginInfo) {
            startActivityForResult(Intent(this, KActLogin::class.java), REQ_LOGIN)
            return
        }
        // This must be set before loadPickDurationData, which picks SKUs from it.
        active_pick_duration = tmp_pick_duration
        if (tmp_pick_duration == PICK_DURATION_PRO) {
            binding.txtDurTlt.text = (getString(R.string.proVersion))
            binding.radDuraion.background = ContextCompat.getDrawable(this, R.drawable.version_card_bg_pro)
            binding.btnSubsDuration.text = getString(R.string.str_upgrade_pro)
        } else {
            binding.txtDurTlt.text = (getString(R.string.goldVersion))
            binding.radDuraion.background = ContextCompat.getDrawable(this, R.drawable.version_card_bg)
            binding.btnSubsDuration.text = getString(R.string.str_upgrade_gold)
        }
        loadPickDurationData()
        showLay(STATE_PICK_DURATION, View.GONE, View.VISIBLE, View.GONE, View.GONE)
    }

    /**
     * When no FEATURE extra is given, or it is empty, the generic demo text is formatted with
     * "30". Otherwise the feature's own description resource is used.
     */
    private val demoDesc: String
        get() {
            val strFeature = intent.getStringExtra(FEATURE)
            val demoDesc: String
            if (strFeature == null || strFeature.isEmpty()) {
                val strNeverBought = getString(R.string.buyDescDemo)
                demoDesc = String.format(strNeverBought, "30")
            } else {
                demoDesc = getString(FeatureMng.getDescInternational(strFeature))
            }
            return demoDesc
        }

    /**
     * Each of the four arguments is a View visibility for one layout. The wait and retry layouts
     * are always hidden here, and stateUI is updated so back navigation matches what is shown.
     */
    private fun showLay(newState: Int, layBuy: Int, layPickDuration: Int, layAlreadyBought: Int, layBuyDone: Int) {
        binding.layBuy.visibility = layBuy
        binding.layPickDuration.visibility = layPickDuration
        binding.layWait.visibility = View.GONE
        binding.layAlreadyBought.visibility = layAlreadyBought
        binding.layBuyDone.visibility = layBuyDone
        binding.layRetry.visibility = View.GONE
        stateUI = newState
    }

    /**
     * stateUI is left unchanged, so back while waiting acts on the last state set.
     */
    private fun showWaitLay() {
        binding.layBuy.visibility = View.GONE
        binding.layPickDuration.visibility = View.GONE
        binding.layWait.visibility = View.VISIBLE
        binding.layAlreadyBought.visibility = View.GONE
        binding.layBuyDone.visibility = View.GONE
        binding.layRetry.visibility = View.GONE
    }

    private fun showRetryLay() {
        binding.layBuy.visibility = View.GONE
        binding.layPickDuration.visibility = View.GONE
        binding.layWait.visibility = View.GONE
        binding.layAlreadyBought.visibility = View.GONE
        binding.layBuyDone.visibility = View.GONE
        binding.layRetry.visibility = View.VISIBLE
        stateUI = STATE_RETRY
    }

    /**
     * True only when both the user id and the password are non-null and non-empty. loginError
     * saves empty values, which makes this false.
     */
    private val isValidLoginInfo: Boolean
        get() =
            if (PrefMng.getUserId(this) != null && PrefMng.getUserId(this).isNotEmpty() && PrefMng.getPass(this) != null && PrefMng.getPass(this).isNotEmpty()) {
                true
            } else {
                false
            }

    /**
     * Each of the four version and duration pairs maps to its own SKU. These SKUs must match the
     * ones loadPickDurationData looks up in arrInApps.
     */
    private fun startPurchaseFlow() {
        val strFeature: String
        if (!binding.radMonthly.isChecked && !binding.radYearly.isChecked) {
            MessDlgPrv.simpleMess(this, getString(R.string.buy_chose_subs_duration))
            return
        }
        if (active_pick_duration == PICK_DURATION_PRO) {
            strFeature = if (binding.radMonthly.isChecked) {
                "accksbmrchmonthlypr"
            } else {
                "accksbmrchyearlypr"
            }
        } else {
            strFeature = if (binding.radMonthly.isChecked) {
                "accksbmrchmonthlygo"
            } else {
                "accksbmrchyearlygo"
            }
        }

        if (!InternetConnectivity.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.strNoInternet), Toast.LENGTH_LONG).show()
            return
        }

        // The stored user id and password travel with the SKU as extras. The result comes back in
        // onActivityResult under REQ_PAY_FOR_FEATURE.
        val intentPay = Intent(this, KActPayForFeature::class.java)
        intentPay.putExtra("KActPayForFeature.FEATURE", strFeature)
        intentPay.putExtra("KActPayForFeature.USER_ID", PrefMng.getUserId(this))
        intentPay.putExtra("KActPayForFeature.KActPayForFeature", PrefMng.getPass(this))
        startActivityForResult(intentPay, REQ_PAY_FOR_FEATURE)
    }

    /**
     * Expects arrInApps to already hold both the monthly and the yearly product for the active
     * version. If either is absent, firstOrNull returns null and !! throws NullPointerException.
     */
    private fun loadPickDurationData() {
        val product1: KInAppProduct
        val product2: KInAppProduct
        val str1: String?
        val str2: String?
        var sum2: Double

        if (active_pick_duration == PICK_DURATION_PRO) {
            str1 = "accksbmrchmonthlypr"
        } else {
            str1 = "accksbmrchmonthlygo"
        }
        product1 = arrInApps.firstOrNull { it.sku == str1 }!!
        val price1 = product1.priceNum
        val strSum1 = StrPross.addSeparators(price1) + " " + product1.currencyUnit
        val strFormat1 = getString(R.string.buyMonthlyExpense)
        var strDate1 = String.format(strFormat1, strSum1)
        binding.radMonthly.text = strDate1

        if (active_pick_duration == PICK_DURATION_PRO) {
            str2 = "accksbmrchyearlypr"
        } else {
            str2 = "accksbmrchyearlygo"
        }
        product2 = arrInApps.firstOrNull { it.sku == str2 }!!
        sum2 = product2.priceNum
        // The yearly label shows the full price next to the discounted one. For example, priceNum
        // 120 and discount 20 pass 120 and "100 " plus the currency unit to the format string.
        sum2 = sum2 - product2.discount
        // full price, shown next to the discounted one
        val priceFake2 = product2.priceNum
        val priceFake2Str = StrPross.addSeparators(priceFake2)
        // discounted price
        val price2 = sum2
        val price2Str = StrPross.addSeparators(price2)
        val strSum2 = "$price2Str " + product2.currencyUnit
        val strFormat2 = getString(R.string.buyYearlyExpense)
        var strDate2 = String.format(strFormat2, priceFake2Str, strSum2)

        // The yearly format string is parsed as HTML, so it can style the full price apart from
        // the discounted one.
        binding.radYearly.text = Html.fromHtml(strDate2, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId === android.R.id.home) {
            handleBackClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true when the activity was finished. From the duration layout it goes back to the
     * version layout and returns false. Other stateUI values also finish.
     */
    private fun handleBackClick(): Boolean {
        if (stateUI == STATE_PICK_VERSION || stateUI == STATE_BUY_DONE || stateUI == STATE_ALREADY_BOUGHT || stateUI == STATE_RETRY) {
            finish()
            return true
        }
        if (stateUI == STATE_PICK_DURATION) {
            showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
            return false
        } else {
            finish()
            return true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When handleBackClick returns false, the default back handling is skipped, so the
        // activity stays open on the version layout. Otherwise finish() has already been called
        // before super runs.
        if (!handleBackClick()) return
        super.onBackPressed()
    }

    /**
     * The server request and the choice among these callbacks come from ReqActSubs. Every callback
     * casts ctx to ActPurchaseSubs, so the context must be this activity.
     */
    class Activator(c: Context, private val features: Array<out String>?, private val justPaid: Boolean) : ReqActSubs(c, PrefMng.getUserId(c),
            PrefMng.getPass(c), features, Tools.getDevId(c)) {

        /**
         * Shows the response's status string as the error and falls back to the version layout.
         */
        override fun otherErrors() {
            val strErrMess = jsonResponse.getString("status")
            MessDlgPrv.simpleMess(ctx, strErrMess)
            val act = ctx as ActPurchaseSubs
            act.showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
        }

        /**
         * Clears the stored credentials, so the next version tap sends the user to login.
         */
        override fun loginError() {
            PrefMng.saveUserId(ctx, "")
            PrefMng.savePass(ctx, "")
            val act = ctx as ActPurchaseSubs
            act.showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
        }

        override fun activateFeature() {
            val act = ctx as ActPurchaseSubs
            try {
                //activate
                val feature = jsonResponse.getString("feature")
                val strPurchaseDate = jsonResponse.getString("purchaseDate")
                // purchaseDate is read as four year digits, two month digits, then the day, and
                // rebuilt as yyyy/MM/dd for EnglishDateMng. A string shorter than six characters
                // throws here.
                val strYear = strPurchaseDate.substring(0, 4)
                val strMonth = strPurchaseDate.substring(4, 6)
                val strDay = strPurchaseDate.substring(6)
                val strPurchaseGridDate = "$strYear/$strMonth/$strDay"
                val dateMetter = EnglishDateMng(strPurchaseGridDate, ctx)
                val purchaseMilliSec = dateMetter.milliTickCount
                val deltaMilliSec = FeatureMng.getDurationLong(feature)
                // Expiry is the purchase time plus the feature's duration, both in milliseconds,
                // and it is stored in the inventory.
                val expireMilliSec = purchaseMilliSec + deltaMilliSec
                FeatureMng.addToInventoryLong(ctx, feature, expireMilliSec)
            } catch (e: Exception) {
                // Parse or storage errors are shown to the user, but the result layout below still
                // appears.
                MessDlg.simpleMess(ctx, StrPross.readableErr(e, ctx))
            }

            // justPaid separates a purchase that just returned from payment from one found on the
            // first check.
            if (justPaid) {
                act.showLay(STATE_BUY_DONE, View.GONE, View.GONE, View.GONE, View.VISIBLE)
            } else {
                act.showLay(STATE_ALREADY_BOUGHT, View.GONE, View.GONE, View.VISIBLE, View.GONE)
            }
        }

        override fun shouldBuy() {
            //remove expense app subscriptions from inventory
            FeatureMng.removeFromInventoryLong(ctx, "yearlyexpenseapp")
            FeatureMng.removeFromInventoryLong(ctx, "monthlyexpenseapp")
            // The same SKU array is used to request product details, which become the choices on
            // the version layout.
            val getFeaturesList = GetFeaturesList(ctx, features)
            getFeaturesList.execute()
        }

        /**
         * A network or transport failure leaves the user on the version layout after the message.
         */
        override fun communicationError(errInfo: Exception) {
            MessDlgPrv.simpleMess(ctx, StrProssPrv.readableErr(errInfo, ctx))
            val act = ctx as ActPurchaseSubs
            act.showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
        }
    }//end of Activator class
    //Activator=================================================================================

    class GetFeaturesList(c: Context, features: Array<out String>?) : ReqFeaturesDet(c,
            PrefMng.getUserId(c), PrefMng.getPass(c), features) {
        /**
         * A missing key in the response or in any detail object throws JSONException out of this
         * method.
         */
        @Throws(JSONException::class)
        override fun analyzeResponse() {
            val strStatus = jsonResponse.getString("status")
            if (strStatus == "SUCCESS") {
                val act = ctx as ActPurchaseSubs
                // The list is rebuilt, not appended to, so a repeated response does not duplicate
                // products.
                act.arrInApps.clear()
                val arrJson = jsonResponse.getJSONArray("details")
                for (i in 0 until arrJson.length()) {
                    val objJson = arrJson.getJSONObject(i)
                    act.arrInApps.add(KInAppProduct(
                            objJson.getString("feature"),
                            objJson.getString("productName"),
                            objJson.getString("price"),
                            objJson.getDouble("priceNum"),
                            objJson.getString("priceCurr"),
                            objJson.getDouble("discount")))
                }
                //continue to next lay
                act.showLay(STATE_PICK_VERSION, View.VISIBLE, View.GONE, View.GONE, View.GONE)
            }//end of success
            else {
                // On any other status the layout is not changed, so the wait layout stays visible.
                MessDlg.simpleMess(ctx, ctx.getString(R.string.strNODateTryAgain))
            }
        }
    }

    companion object {
        /**
         * Public intent extra keys for callers: the SKU array to check, and the feature whose
         * description is shown.
         */
        const val ARR_SKUS_TO_SUBS = "ActPurchaseSubs.ARR_SKUS_TO_SUBS"
        const val FEATURE = "ActPurchaseSubs.FEATURE"

        /**
         * Values for active_pick_duration.
         */
        private const val PICK_DURATION_PRO = 1
        private const val PICK_DURATION_GOLD = 2

        private const val REQ_PAY_FOR_FEATURE = 100
        private const val REQ_LOGIN = 101
        /**
         * Values for stateUI, compared by handleBackClick.
         */
        private const val STATE_PICK_VERSION = 1
        private const val STATE_PICK_DURATION = 2
        private const val STATE_ALREADY_BOUGHT = 3
        private const val STATE_BUY_DONE = 4
        private const val STATE_RETRY = 5
    }

    /**
     * Filled only by GetFeaturesList and read by loadPickDurationData, keyed by each product's
     * sku.
     */
    private val arrInApps = ArrayList<KInAppProduct>()
}//end of class
