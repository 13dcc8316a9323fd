/*
 * A form for sending a star rating and a comment. onCreate fills the id, name and job fields from
 * PrefMng, cut to 30 characters. Sending reads the fields, switches to the progress layout and
 * runs ReqInsertComment in a coroutine kept in sendJob. Success shows the success text and saves
 * the job. Failure returns to the input layout and shows an error dialog. onDestroy cancels
 * sendJob.
 */
package ilia.anrdAcunt.comments

import android.os.Bundle
import android.view.View
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActSendCommentBinding
import ilia.anrdAcunt.util.HlpAppCompat
import ilia.anrdAcunt.util.PrefMng
import ilia.anrdAcunt.util.Tools
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jalsadex.anrdlib.util.MessDlg
import org.jalsadex.anrdlib.util.StrPross

class ActSendComment : HlpAppCompat() {

  private lateinit var binding: ActivityActSendCommentBinding
  private var sendJob: Job? = null

  override fun onDestroy() {
    sendJob?.cancel()
    super.onDestroy()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityActSendCommentBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setTitle(R.string.write_comment)
    showActionBar()

    binding.edtMobEmail.setText(copy30Chars(PrefMng.getUserId(this)))
    binding.edtName.setText(copy30Chars(PrefMng.getUserAlias(this)))
    binding.edtJob.setText(copy30Chars(PrefMng.getUserJob(this)))

    binding.btnSend.setOnClickListener {sendComment()}
    binding.btnCan.setOnClickListener { finish() }
  }

  /**
   * A null value gives "" and a string up to 30 characters is kept as is. A 45-character string
   * keeps its first 30 characters.
   */
  private fun copy30Chars(str: String?): String
  {
    return if (str == null) ""
    else if (str.length > 30) str.substring(0, 30)
    else str
  }

  private fun sendComment() {
    val stars = binding.rateBar.progress
    val name = binding.edtName.text.toString()
    var userId = binding.edtMobEmail.text.toString()
    // A leading zero is added only to an all-digit id that does not already start with 0, outside
    // the international market. For example, "912345" becomes "0912345" and "0912345" stays
    // unchanged.
    if (Tools.isNum(userId) && !userId.startsWith("0") && !Tools.isInternationalMarket())
      userId = "0$userId"

    val userJob = binding.edtJob.text.toString()
    val comment = binding.edtComment.text.toString()

    showProgress()

    // The launch runs in GlobalScope and is cancelled when this activity is destroyed.
    sendJob = GlobalScope.launch(Dispatchers.Main) {
      try {
        ReqInsertComment(this@ActSendComment, stars, name, userId, userJob, comment).insetComment()  // If no exception occurred, the comment has successfully sent
        // The job is saved only after the insert returned without an exception.
        PrefMng.saveUserJob(this@ActSendComment, userJob)
        showSuccess()
      }
      catch (e: Exception) {
        // Rethrowing lets a cancel from onDestroy end the coroutine without touching the views or
        // opening a dialog on a destroyed activity.
        if (e is CancellationException) throw e
        showInfo()
        MessDlg.simpleMess(this@ActSendComment, StrPross.readableErr(e, this@ActSendComment))
      }
    }
  }

  private fun showInfo() { setVisibility(View.VISIBLE, View.GONE, View.GONE) }
  private fun showSuccess() { setVisibility(View.GONE, View.GONE, View.VISIBLE) }
  private fun showProgress() { setVisibility(View.GONE, View.VISIBLE, View.GONE) }

  /**
   * The arguments are visibilities for the info layout, the progress layout and the success text,
   * in that order. Each helper above makes exactly one of them visible.
   */
  private fun setVisibility(infoVis: Int, prgVis: Int, succVis: Int) {
    binding.layInfo.visibility = infoVis
    binding.layPrg.visibility = prgVis
    binding.txtSuccess.visibility = succVis
  }
}
