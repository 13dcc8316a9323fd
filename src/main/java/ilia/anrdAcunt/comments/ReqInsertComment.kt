/*
 * Validates a comment form in the constructor and then sends it to srv-insert-comment.php.
 * Construction throws ExceptionAnrdAcunt with a localized message on the first bad field, so an
 * existing instance has passed every check. insetComment then builds the JSON body on the IO
 * dispatcher and throws if the reply status is not SUCCESS.
 */
package ilia.anrdAcunt.comments

import android.content.Context

import ilia.anrdAcunt.cloudBackup.HttpReq
import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.util.PrefMng
import ilia.anrdAcunt.util.Tools

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.jalsadex.anrdlib.dateUtil.DateFactory
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt
import org.jalsadex.anrdlib.util.StdTime

class ReqInsertComment(
    private val ctx: Context,
    private val stars: Int,
    private val pname: String,
    userId: String,
    private val pjob: String,
    private val comment: String
) {
    /**
     * Date and time are captured when the object is built, not when insetComment runs.
     */
    private val inDate: String = DateFactory.createDate(ctx).toString()
    private val inTime: String = StdTime.getNow()
    private val appVer: String = Tools.getVersionName(ctx)
    private val pmob: String
    private val pemail: String

    /**
     * Checks run in this order and stop at the first failure: stars, name, user id length and
     * format, job, then comment. Only a stars value of exactly 0 is rejected.
     */
    init {
        if (stars == 0)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strGiveStars))
        if (pname.length == 0)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strEnterName))
        if (pname.length > 30)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.name_too_long))
        if (userId.length > 30)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strUserIdExceeded))

        // userId fills one of pmob and pemail and leaves the other empty. The mobile check runs
        // first, so a value that passes it is never sent as an email.
        if (Tools.isValidMobile(userId)) {
            pmob = userId
            pemail = ""
        } else if (Tools.isValidEmail(userId)) {
            pemail = userId
            pmob = ""
        } else
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strWrongUserId))

        if (pjob.length == 0)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strEnterJob))
        if (pjob.length > 30)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.job_too_long))
        if (comment.length == 0)
            throw ExceptionAnrdAcunt(ctx.getString(R.string.strEnterComment))
    }

    suspend fun insetComment() { withContext(Dispatchers.IO) {
        val json = JSONObject()
        json.put("stars", stars)
        json.put("pname", pname)
        json.put("pemail", pemail)
        json.put("pmob", pmob)
        json.put("pjob", pjob)
        json.put("inDate", inDate)
        json.put("inTime", inTime)
        json.put("appIndex", PrefMng.getAppIdex())
        json.put("appVer", appVer)
        json.put("appType", "a")
        json.put("comment", comment)

        val req = HttpReq(ctx, URL, "inputParam=$json")
        req.makeReq()
        val resp = req.getJsonResponse()

        // Any status other than SUCCESS is raised with the server's mess text.
        if (resp.getString("status") != "SUCCESS")
            throw ExceptionAnrdAcunt(resp.getString("mess"))
    } }

    companion object {
        private val URL = "${IMobServices.PHP_LIB_URL}/srv-insert-comment.php"
    }
}
