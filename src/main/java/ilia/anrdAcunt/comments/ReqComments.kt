/*
 * Fetches one page of comments on the IO dispatcher by posting appIndex, offset and limit as a
 * JSON inputParam to srv-load-comments.php. It returns the result array and throws
 * ExceptionAnrdAcunt on a non-SUCCESS status or an empty page.
 */
package ilia.anrdAcunt.comments

import android.content.Context

import ilia.anrdAcunt.cloudBackup.HttpReq
import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.util.PrefMng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt

class ReqComments(val ctx: Context) {

    suspend fun readComments(offset: Int, limit: Int)
            = withContext(Dispatchers.IO) {
        val json = JSONObject()
        json.put("appIndex", PrefMng.getAppIdex())
        json.put("offset", offset)
        json.put("limit", limit)

        val req = HttpReq(ctx, URL, "inputParam=$json")
        req.makeReq()
        val resp = req.getJsonResponse()

        println(resp.toString())

        if (resp.getString("status") != "SUCCESS")
            throw ExceptionAnrdAcunt(resp.getString("mess"))

        val res = resp.getJSONArray("result");

        // An empty page is raised as an error, so CommentsViewModel never reaches its offset
        // update and its list stays unchanged.
        if (res.length() <= 0)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strNoMoreComment))

        res
    }

    companion object {
        val URL = "${IMobServices.PHP_LIB_URL}/srv-load-comments.php"
    }
}
