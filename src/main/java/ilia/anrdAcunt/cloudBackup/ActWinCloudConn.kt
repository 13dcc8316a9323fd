/*
 * Links the mobile cloud account to a win cloud account. The user enters the win user id and
 * password, and a click launches a coroutine that calls ReqWinCloudConn.connectToWin and switches
 * between button, progress bar and message. The coroutine runs on the Main dispatcher, so the view
 * changes before and after the call happen on the UI thread, while connectToWin moves the request
 * itself to IO. Its Job is kept so that onDestroy can cancel it.
 */
package ilia.anrdAcunt.cloudBackup

import android.os.Bundle
import android.view.View
import android.widget.Toast

import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActWinCloudConnBinding
import ilia.anrdAcunt.util.HlpAppCompat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jalsadex.anrdlib.util.MessDlg
import org.jalsadex.anrdlib.util.StrPross

class ActWinCloudConn : HlpAppCompat(), View.OnClickListener {

    private lateinit var binding: ActivityActWinCloudConnBinding
    /**
     * GlobalScope is not tied to the activity, so this reference is the only way to stop the
     * request when the screen is destroyed.
     */
    private var connJob: Job? = null

    override fun onDestroy() {
        connJob?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActWinCloudConnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.conn_win_cloud)
        showActionBar()
        binding.btnConnect.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v != null)
            when (v.id) {
                R.id.btnConnect -> {
                    println("conn to win...")
                    val winUserId = binding.edtUserId.text.toString()
                    val winPass = binding.edtPassword.text.toString()

                    // Empty fields stop here with a toast, before any network call.
                    if (winUserId.isEmpty() || winPass.isEmpty()) {
                        Toast.makeText(this, getString(R.string.enterWinInfo), Toast.LENGTH_LONG).show()
                        return
                    }

                    connJob = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            println("making req...")
                            showProgress()
                            ReqWinCloudConn(this@ActWinCloudConn, winUserId, winPass).connectToWin()
                            showSuccess()
                        } catch (e: Exception) {
                            // A cancellation from onDestroy is rethrown so it ends the coroutine,
                            // instead of reaching hideProgress and a dialog on a destroyed
                            // activity.
                            if (e is CancellationException) throw e
                            hideProgress()
                            MessDlg.simpleMess(this@ActWinCloudConn, StrPross.readableErr(e, this@ActWinCloudConn))
                        }
                    }
                }
            }
    }


    /**
     * The connect button stays hidden after success, so the link cannot be asked for twice from
     * this screen.
     */
    private fun showSuccess() {
        binding.prgBar.visibility = View.GONE
        binding.txtMess.visibility = View.VISIBLE
    }

    /**
     * On failure the button comes back so the user can try again.
     */
    private fun hideProgress() {
        binding.btnConnect.visibility = View.VISIBLE
        binding.prgBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.btnConnect.visibility = View.GONE
        binding.prgBar.visibility = View.VISIBLE
    }
}
