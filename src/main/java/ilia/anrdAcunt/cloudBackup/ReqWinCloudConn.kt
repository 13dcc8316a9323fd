/*
 * Sends the win user name and password, together with the stored cloud user id, as one JSON object
 * in the inputParam string to the script at URL, on the IO dispatcher. It returns normally only
 * when the reply's status is SUCCESS. Any other status throws ExceptionAnrdAcunt with the reply's
 * mess text, which the caller shows.
 */
package ilia.anrdAcunt.cloudBackup

import android.content.Context

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices
import ilia.anrdAcunt.util.PrefMng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt

class ReqWinCloudConn(private val ctx: Context, private val winUserId: String, private val winPass: String) {

    suspend fun connectToWin() = withContext(Dispatchers.IO) {
        val param = JSONObject()
        param.put("winUserName", winUserId)
        param.put("winPass", winPass)
        param.put("mobileCloud", PrefMng.getCloudUserId(ctx))

        val req = HttpReq(ctx, URL, "inputParam=$param")
        req.makeReq()
        val jsonResponse = req.getJsonResponse()
        // getString throws JSONException when status or mess is missing, and that exception also
        // reaches the caller.
        when (jsonResponse.getString("status")) {
            "SUCCESS" -> {
            }

            else -> throw ExceptionAnrdAcunt(jsonResponse.getString("mess"))
        }
    }


    companion object {
        @JvmStatic
        private val URL = IMobServices.PHP_LIB_URL + "/srv-win-cloud-conn.php"
    }

}
