/*
 * Shows one article's inventory movements over a date range, with a running remain beside each
 * row. getCursor queries the movements in the range plus one synthetic row that holds the total
 * from before the start date. When the search box is empty, it walks that cursor from oldest to
 * newest to fill sum and the in/out totals. fetchData runs the query on the IO dispatcher and
 * rebuilds InvenRemainAdap with the result, and typing in the search box re-runs the same query
 * through the adapter's filter. The filter screen returns new extras that replace the activity's
 * intent, so every later query reads them.
 */
package ilia.anrdAcunt.reportingAdv

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FilterQueryProvider
import android.widget.ListView
import ilia.anrdAcunt.db.VMobInvenTranWithDate
import ilia.anrdAcunt.export.PDFCreatorInvenRemain
import ilia.anrdAcunt.reportingFilters.ActFilterInvenRemain
import ilia.anrdAcunt.ui.ActInvoice
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.UIRefresher
import ilia.anrdAcunt.ui.databinding.ActivityActInvenRemainBinding
import ilia.anrdAcunt.util.HlpListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jalsadex.anrdlib.db.DBConn
import org.jalsadex.anrdlib.util.IRefreshable
import org.jalsadex.anrdlib.util.StrPross
import kotlin.math.abs

class ActRepInvenRemain : HlpListActivity(), IRefreshable {

    private lateinit var binding: ActivityActInvenRemainBinding


    private var adap: InvenRemainAdap? = null
    /**
     * Running remain per cursor position. Index 0 is the newest row and the last index is the
     * opening-balance row, so sum[0] is the closing remain. It stays null until the first
     * unfiltered query.
     */
    private var sum: Array<Double>? = null
    /**
     * Sums of the positive and of the negative quantities (count times unit multiplier) in the
     * last unfiltered query, opening row included; negCount stays zero or below.
     */
    private var posCount = 0.0
    private var negCount = 0.0

    companion object {
        private const val REQ_FILTER_INV_REMAIN = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_act_inven_remain)
        binding = ActivityActInvenRemainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_activity_act_inven_remain)

        // Clears the refresh flag so the onResume that follows does not start a second fetch on
        // top of the one below.
        UIRefresher.setActDetailProfit(false)
        binding.layInclude.txtHolderName.visibility = View.GONE

        showActionBar()
        fetchData()

        val inputSearch = findViewById<EditText>(R.id.inputSearch)
        inputSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int,
                                           arg2: Int, arg3: Int) {
            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int,
                                       arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
                // The constraint is ignored: getCursor reads the search box itself, so the empty
                // string only triggers a requery on the filter's worker thread.
                adap?.filter?.filter("") { onFilterDone() }
            }
        })


        val lv = findViewById<ListView>(android.R.id.list)
        lv.setOnItemClickListener { _, _, position, _ ->
            val cr = adap!!.getItem(position) as Cursor
            // The synthetic opening-balance row carries -1 in this column, so that row, like rows
            // with no person, opens nothing.
            val invoicKind = cr.getString(2)
            if (invoicKind == "-1")
                return@setOnItemClickListener
            else if (cr.isNull(VMobInvenTranWithDate.getCPersonIdIx(cr)))
                return@setOnItemClickListener

            val personId = cr.getString(VMobInvenTranWithDate.getCPersonIdIx(cr))

            val intent = Intent(this@ActRepInvenRemain, ActInvoice::class.java)
            intent.putExtra("1", "EDIT")
            intent.putExtra("2", personId)
            intent.putExtra("3", "null")

            //kindId
            intent.putExtra("5", invoicKind)
            startActivity(intent)
        }
    }

    private fun fetchData() {
        // The query runs on the IO dispatcher; the adapter swap and view updates happen back on
        // the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            binding.prgBar.visibility = View.VISIBLE
            val c = CoroutineScope(Dispatchers.IO).async {
                getCursor()
            }.await()
            // The previous cursor is kept until the new adapter is installed and closed only after
            // that, so the list never reads a closed cursor.
            val old = adap?.cursor
            createAdap(c)
            if (findViewById<EditText>(R.id.inputSearch).text.isEmpty()) setTotalUI(c) else {
                // The remains and totals were not computed for this searched cursor.
                adap!!.totalSum = null
                binding.txtTotal.visibility = View.GONE
            }

            binding.prgBar.visibility = View.GONE
            listAdapter = adap
            old?.close()
        }
    }

    /**
     * Runs after a filter requery. With an empty search, getCursor has just refilled sum, so the
     * adapter gets the fresh remains and the totals are redrawn; otherwise the remains show as
     * dashes.
     */
    private fun onFilterDone() {
        val etInputSearch = findViewById<EditText>(R.id.inputSearch)
        if (etInputSearch.text.isEmpty()) {
            adap!!.totalSum = sum
            setTotalUI(adap!!.cursor)
        } else adap!!.totalSum = null
    }

    /**
     * Shows the inward and outward totals and the closing remain sum[0]. For example, rows +5 and
     * -2 after an opening 10 show in 15, out 2, remain 13. Requires sum to have been filled for c.
     */
    private fun setTotalUI(c: Cursor?) {
        if (c!!.count > 0) {
            var strTxt: String = getString(R.string.invenIn)
            strTxt += ": " + StrPross.readableNO(posCount) + "   "
            strTxt += getString(R.string.invenOut) + ": " + StrPross.readableNO(abs(negCount)) + "\n"
            strTxt += getString(R.string.exportInvenRemain) + ": " + StrPross.readableNO(sum!![0])

            binding.txtTotal.text = strTxt
            binding.txtTotal.visibility = View.VISIBLE
        } else binding.txtTotal.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_act_inv_remain, menu)
        return true
    }

    /**
     * The second select yields one row holding all movements before date1 as a single quantity,
     * with inDate '0000/00/00', so the descending sort puts it last, where it becomes the starting
     * balance. Placeholders bind in order: the range's two dates, then date1 again for the older
     * sum.
     */
    fun getCursor(): Cursor {
        val strOld = getString(R.string.strOldInvenRemain)
        val stmt =
            "select * from vMobInvenTranWithDate " + getWhereClause() + "" +
                    " union " +
                    " select -1, -1, -1, sum(theCount * unitMulti), '', 1, 0, 0, 0, '', 0, 0, 0, '', 0, 0, -1, -1, 0, '', 0, '0000/00/00', '000000', '0', '0000/00/00','" +
                    strOld + "' from vMobInvenTranWithDate " + getWhereClauseOldSum() +
                    " order by inDate desc, inTime desc"
        val date1 = intent.getStringExtra("ActFilterInvenRemain.DATE1").toString()
        val date2 = intent.getStringExtra("ActFilterInvenRemain.DATE2").toString()
        val cr = DBConn.getReadableDB().rawQuery(stmt, arrayOf(date1, date2, date1))


        val etInputSearch = findViewById<EditText>(R.id.inputSearch)
        val sb = etInputSearch.text

        // Running remains are only computed for the unfiltered list
        if (sb.isEmpty()) {
            // Filled from the end: the last row (the opening balance) seeds the remain, and each
            // earlier, newer row adds its quantity. For example, rows ordered -2, +5, opening 10
            // give sum 13, 15, 10.
            sum = Array(cr.count) { 0.0 }
            posCount = 0.0
            negCount = 0.0

            if (cr.moveToLast()) {
                val theCountIx = cr.getColumnIndex("theCount")
                val unitMultiIx = cr.getColumnIndex("unitMulti")
                // Quantities are count times multiplier; the opening row's multiplier is the
                // literal 1, so its already multiplied sum is not scaled again.
                sum!![sum!!.size - 1] = cr.getDouble(theCountIx) * cr.getDouble(unitMultiIx)
                if (sum!![sum!!.size - 1] > 0) posCount += sum!![sum!!.size - 1] else negCount += sum!![sum!!.size - 1]

                var i = sum!!.size - 2
                while (cr.moveToPrevious()) {
                    val theCount = cr.getDouble(theCountIx) * cr.getDouble(unitMultiIx)
                    if (theCount > 0) posCount += theCount else negCount += theCount
                    sum!![i] = sum!![i + 1] + theCount
                    i--
                }
            }
        }

        return cr
    }

    private fun getWhereClauseOldSum(): String {
        val articleId = intent.getStringExtra("ActFilterInvenRemain.ARTICLE_ID")?.trim()?.toLongOrNull()
        val cond = "where inDate < ? and articleId=$articleId"

        return cond
    }

    /**
     * Each space-separated word adds an AND clause, so a row must match every word in at least one
     * of name, summary or document date. Consecutive spaces give an empty word, whose pattern '%%'
     * matches any non-null value.
     */
    private fun getWhereClause(): String {
        val articleId = intent.getStringExtra("ActFilterInvenRemain.ARTICLE_ID")?.trim()?.toLongOrNull()
        var cond = "where inDate between ? and ? and articleId=$articleId"
        val etInputSearch = findViewById<EditText>(R.id.inputSearch)
        if (etInputSearch.text.isNotEmpty()) {
            val arr = etInputSearch.text.toString().split(" ").toTypedArray()
            for (str in arr) {
                val str2 = StrPross.Qoute("%$str%")
                cond += " and (fullname like $str2 or summary like $str2 or docDate like $str2) "
            }
        }
        return cond
    }

    /**
     * The remains array is passed as last computed; when a search is active, fetchData and
     * onFilterDone then set totalSum to null, since those remains follow the unfiltered row order.
     */
    fun createAdap(cr: Cursor?) {
        val from =
            arrayOf("articleName", "fullname", "theCount", "theUnit", "inDate")
        val to = intArrayOf(
            R.id.rowArticle,
            R.id.rowPerson,
            R.id.rowCount,
            R.id.rowUnit,
            R.id.rowDate
        )

        adap = InvenRemainAdap(
            this@ActRepInvenRemain,
            R.layout.item_inven_remain,
            cr, from, to,
            sum!!
        )
        // Filter requeries go through getCursor, which also refreshes sum and the totals when the
        // search box is empty.
        adap!!.filterQueryProvider =
            FilterQueryProvider {
                getCursor()
            }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.filter) {
            val intent = Intent(this@ActRepInvenRemain, ActFilterInvenRemain::class.java)
            val articleId = getIntent().getStringExtra("ActFilterInvenRemain.ARTICLE_ID")
            val date1 = getIntent().getStringExtra("ActFilterInvenRemain.DATE1")
            val date2 = getIntent().getStringExtra("ActFilterInvenRemain.DATE2")
            intent.putExtra("ActFilterInvenRemain.ARTICLE_ID", articleId)
            intent.putExtra("ActFilterInvenRemain.DATE1", date1)
            intent.putExtra("ActFilterInvenRemain.DATE2", date2)
            startActivityForResult(intent, REQ_FILTER_INV_REMAIN)
            return true
        } else if (id == R.id.pdfOut) {
            hideSearchPanel()
            // Uses the adapter's current cursor and the totals from the last unfiltered query.
            PDFCreatorInvenRemain(this, adap!!, posCount, negCount).runRepGeneration()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_FILTER_INV_REMAIN && resultCode == RESULT_OK) {
            // Replacing the activity intent makes getCursor, getWhereClause and the filter menu
            // read the newly chosen article and dates.
            intent = data

            // reset sum from Filter
            fetchData()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Refetches only when UIRefresher's flag has been raised, then lowers it so later resumes skip
     * the query.
     */
    override fun refreshInfo() {
        if (UIRefresher.isActDetailProfit()) {
            UIRefresher.setActDetailProfit(false)
            hideSearchPanel()
            fetchData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshInfo()
    }
}
