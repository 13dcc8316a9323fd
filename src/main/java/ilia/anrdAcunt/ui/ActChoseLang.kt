/*
 * Lets the user choose the app language from a list, then either continues the start-up flow or
 * goes back. Picking a language stores it through AdapLang, flags the database for rebuilding and
 * recreates the activity. onCreate then runs again and, when the flag is set, rebuilds the
 * database while a progress layout replaces the list. When the screen is shown at start, which is
 * the case if the SHOWED_AT_START extra is absent, Next applies the language and launches
 * ActCurrencyUnit. A RESULT_OK from that activity opens ActLogin in a new task; otherwise the
 * button reads as return and just finishes.
 */
package ilia.anrdAcunt.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import ilia.anrdAcunt.ui.databinding.ActivityActChoseLangBinding
import ilia.anrdAcunt.util.AdapLang
import ilia.anrdAcunt.util.DirectoryMng
import ilia.anrdAcunt.util.HlpListActivityNoDB
import ilia.anrdAcunt.util.PrefMng

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jalsadex.anrdlib.db.DBConn
import org.jalsadex.anrdlib.multiLang.LangMngLib
import org.jalsadex.anrdlib.util.XMLStrReader

class ActChoseLang : HlpListActivityNoDB() {
    private lateinit var binding: ActivityActChoseLangBinding
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val cLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startLoginAct()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActChoseLangBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(R.string.selLang)

        val cAdapLang: AdapLang = AdapLang(this)
        this.listAdapter = cAdapLang
        binding.list.onItemClickListener = object : OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                cAdapLang.setAppLang(position)
                // The flag is stored in preferences, so it survives recreate() and the new
                // instance's onCreate sees it and calls reBuildDB.
                PrefMng.saveRebuildDB(this@ActChoseLang, true)
                recreate()
            }
        }

        if (!isShowedAtStart)
            binding.btnNext.text = getString(R.string.str_return)
        binding.btnNext.setOnClickListener {v ->
            if (isShowedAtStart) {
                val cContext: Context = this@ActChoseLang
                LangMngLib.setAppLang(cContext, LangMngLib.getAppLang(cContext))
                val cIntent = Intent(cContext, ActCurrencyUnit::class.java)
                cLauncher.launch(cIntent)
            } else
                this@ActChoseLang.finish()
        }

        if (PrefMng.getRebuildDB(this))
            reBuildDB()
    }

    private fun reBuildDB() {
        val cFile: File = File(DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db")
        // Without a database file there is nothing to rebuild, so only the flag is cleared.
        if (!cFile.exists()) {
            PrefMng.saveRebuildDB(this, false)
            return
        }

        val cContext: Context = this
        DBConn.connect(cContext, DirectoryMng.getDataDir("jalsadex") + "jalsadexAnrd.db")
        XMLStrReader.createStrReader(cContext)
        // Clearing the flag before the coroutine starts means a recreate during the rebuild does
        // not start a second one.
        PrefMng.saveRebuildDB(cContext, false)
        // Rebuild the database off the main thread while the progress layout is shown
        lifecycleScope.launch(Dispatchers.Main) {
            binding.layLang.visibility = View.GONE
            binding.layPrg.visibility = View.VISIBLE
            withContext(Dispatchers.IO) {
                DBConn.getInstance().rebuildDB(cContext)
            }
            binding.layLang.visibility = View.VISIBLE
            binding.layPrg.visibility = View.GONE
        }
    }

    private fun startLoginAct() {
        val cIntent = Intent(this, ActLogin::class.java)
        // These flags clear the existing task, so ActLogin becomes its only activity and Back does
        // not lead back here.
        cIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(cIntent)
        overridePendingTransition(0, 0)
    }

    private val isShowedAtStart: Boolean
        get() = getIntent().getBooleanExtra(SHOWED_AT_START, true)

    companion object {
        const val SHOWED_AT_START: String = "ActChoseLang.SHOWED_AT_START"
    }
}
