/*
 * Reports the configured POS type to a server script and records success in preferences, after
 * which shouldUpload returns false. callUploadBrand launches on the main dispatcher, the request
 * runs on the IO dispatcher, and any exception is shown as a toast.
 */
package ilia.anrdAcunt.kpay

import android.content.Context
import android.widget.Toast
import ilia.anrdAcunt.cloudBackup.HttpReq
import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.util.PrefMng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReqUploadPosBrand {

    private suspend fun uploadBrand (ctx: Context) {

        // The blocking HTTP call runs off the main thread; any status other than SUCCESS leaves
        // the flag unset, so shouldUpload keeps returning true.
        withContext(Dispatchers.IO) {
            val req = HttpReq(ctx, URL, "passw=PLACEHOLDER_PASSWORD&inputParam=" + PrefMng.getPOSType())
            req.makeReq()
            if (req.jsonResponse.getString("status")=="SUCCESS")
                PrefMng.savePOSBrandUploaded(true)
        }
    }

    fun callUploadBrand (ctx: Context) {
        println("***+++1001")
        GlobalScope.launch(Dispatchers.Main) {
            try {
                uploadBrand(ctx)
            } catch (e: Exception) {
                // This runs on the main dispatcher, so the toast can be shown here.
                Toast.makeText(ctx, ctx.getString(R.string.strNoInternet) + "\n" + e.message, Toast.LENGTH_LONG).show()
            }
        }

    }

    companion object {
        internal val URL = IMobServices.PHP_LIB_URL + "/srv-pos-count.php"

        @JvmStatic
        fun shouldUpload() : Boolean {
            return ! PrefMng.getPOSBrandUploaded()
        }
    }
}
