/*
 * Collects an article and a date range from the user and returns them to the calling activity as
 * extras under ARTICLE_ID, DATE1 and DATE2. On creation it either shows a selection passed in the
 * incoming intent or fills in a default range that ends today and starts 30 days earlier. Touching
 * the name field opens ActInventory to choose an article, and touching a date field opens
 * ActPickDate. Their answers come back through onActivityResult, matched by the private request
 * codes. OK returns a result only once an article has been chosen; otherwise it shows a message.
 */
package ilia.anrdAcunt.reportingFilters

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import ilia.anrdAcunt.ui.ActInventory
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActFiltInvRemainBinding
import ilia.anrdAcunt.util.ActPickDate
import ilia.anrdAcunt.util.HlpDlgAct

import org.jalsadex.anrdlib.dateUtil.DateFactory
import org.jalsadex.anrdlib.dateUtil.DateMng
import org.jalsadex.anrdlib.logical.ArticleDef
import org.jalsadex.anrdlib.util.MessDlg
import org.jalsadex.anrdlib.util.StrPross

class ActFilterInvenRemain : HlpDlgAct(), View.OnClickListener, View.OnTouchListener {
    private lateinit var binding: ActivityActFiltInvRemainBinding

    /**
     * Set only from the incoming ARTICLE_ID extra or from the ActInventory result, so onClick must
     * check isInitialized before reading it.
     */
    private lateinit var cSelectedArticle: ArticleDef

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActFiltInvRemainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.title = getString(R.string.strFilter)
        super.loadTitle()

        // When ARTICLE_ID is present, the caller's earlier filter (article and both dates) is
        // shown again as it was passed in.
        if (this.intent.hasExtra(ARTICLE_ID)) {
            this.cSelectedArticle =
                ArticleDef.createArticle(this.intent.getStringExtra(ARTICLE_ID))
            binding.edtName.setText(cSelectedArticle.getArticleName())
            binding.edtDate1.setText(this.intent.getStringExtra(DATE1))
            binding.edtDate2.setText(this.intent.getStringExtra(DATE2))
        } else {
            // cDate is changed in place: edtDate2 takes today's value first, then subDays(30)
            // moves the same object back for edtDate1, so the order of these steps matters.
            val cDate: DateMng = DateFactory.createDate(this)
            binding.edtDate2.setText(cDate.toString())
            cDate.subDays(30)
            binding.edtDate1.setText(cDate.toString())
        }

        binding.edtName.setOnTouchListener(this)
        binding.btnOK.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.edtDate1.setOnTouchListener(this)
        binding.edtDate2.setOnTouchListener(this)
    }

    override fun onClick(v: View?) {
        if (v!= null && v.id == R.id.btnOK) {
            val resultIntent = Intent()
            // Reading the lateinit property before it is assigned would throw, so the user is
            // asked to pick an article instead.
            if (!this::cSelectedArticle.isInitialized) {
                MessDlg.simpleMess(this, getString(R.string.strChoseArticle))
                return
            }

            resultIntent.putExtra(ARTICLE_ID, this.cSelectedArticle.getId())
            resultIntent.putExtra(DATE1, binding.edtDate1.text.toString())
            resultIntent.putExtra(DATE2, binding.edtDate2.text.toString())
            setResult(RESULT_OK, resultIntent)
            finish()
        } else if (v != null&& v.id == R.id.btnCancel)
            finish()
    }

    private fun makeDateRequest(cEdt: EditText, cRequesRes: Int) {
        val cIntent = Intent(this, ActPickDate::class.java)

        try {
            // The field's current text is parsed so the picker opens on the date already shown;
            // text that cannot be parsed is reported and the picker is not started.
            val cDate: DateMng = DateFactory.createDate(cEdt.text.toString(), this)
            cIntent.putExtra("ActPickDate.CSELYEAR", cDate.getY())
            cIntent.putExtra("ActPickDate.CSELMONTH", cDate.getM())
            cIntent.putExtra("ActPickDate.CSELDAY", cDate.getD())
            startActivityForResult(cIntent, cRequesRes)
        } catch (e: Exception) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this))
        }
    }

    private fun setEditInfo(cEdtId: Int, cIntent: Intent) {
        // Missing extras default to 0 and are passed on to DateFactory; if building the date
        // fails, the message is shown and the field keeps its old text.
        val cSelY: Int = cIntent.getIntExtra("ActPickDate.CSELYEAR", 0)
        val cSelM: Int = cIntent.getIntExtra("ActPickDate.CSELMONTH", 0)
        val cSelD: Int = cIntent.getIntExtra("ActPickDate.CSELDAY", 0)

        try {
            val cDate = DateFactory.createDate(cSelY.toString(), cSelM, cSelD, this)
            (findViewById<View>(cEdtId) as EditText).setText(cDate.toString())
        } catch (e: Exception) {
            MessDlg.simpleMess(this, StrPross.readableErr(e, this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch needs RESULT_OK, so a cancelled pick leaves the fields unchanged; data is
        // forced non-null only on success.
        if (requestCode == REQ_SELECT_ARTICLE && resultCode == RESULT_OK) {
            this.cSelectedArticle =
                data!!.getSerializableExtra("ActInventory.CSelectedItem") as ArticleDef
            binding.edtName.setText(cSelectedArticle.getArticleName())
        } else if (requestCode == REQ_PICK_DATE1 && resultCode == RESULT_OK)
            setEditInfo(R.id.edtDate1, data!!)
        else if (requestCode == REQ_PICK_DATE2 && resultCode == RESULT_OK)
            setEditInfo(R.id.edtDate2, data!!)
        else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Acting only on ACTION_UP starts one child activity per tap; returning false lets the
        // view go on handling the touch itself.
        if (event!!.action == MotionEvent.ACTION_UP) {
            if (v!= null && v.id == R.id.edtName) {
                val cIntent = Intent(this, ActInventory::class.java)
                cIntent.putExtra("ActInventory.CState", "CChooseArticle")
                startActivityForResult(cIntent, REQ_SELECT_ARTICLE)
            } else if (v != null && v.id == R.id.edtDate1)
                this.makeDateRequest(binding.edtDate1, REQ_PICK_DATE1)
            else if (v != null && v.id == R.id.edtDate2)
                this.makeDateRequest(binding.edtDate2, REQ_PICK_DATE2)
        }
        return false
    }

    companion object {
        const val ARTICLE_ID: String = "ActFilterInvenRemain.ARTICLE_ID"

        const val DATE1: String = "ActFilterInvenRemain.DATE1"

        const val DATE2: String = "ActFilterInvenRemain.DATE2"

        /**
         * These codes tell the three child activities apart when their results arrive in
         * onActivityResult.
         */
        private const val REQ_SELECT_ARTICLE = 100
        private const val REQ_PICK_DATE1 = 101
        private const val REQ_PICK_DATE2 = 102
    }
}
