/*
 * Lists expense or income definitions from ExpIncm in a searchable list and returns the chosen
 * name to the caller. A tap puts the name into SEL_EXPENSE and finishes with RESULT_OK. A long
 * press opens an edit/delete menu whose choice comes back through choiceAction, and delete then
 * goes through a yes/no dialog to yesAction. Adding and editing happen in ActNewExpense, which
 * sets the UIRefresher flag that onResume checks before reloading the cursor.
 */
package ilia.anrdAcunt.ui

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter

import ilia.anrdAcunt.ui.databinding.ActivityActExpLstBinding
import ilia.anrdAcunt.util.FloatMnuFactory
import ilia.anrdAcunt.util.HlpListActivity
import ilia.anrdAcunt.util.MessDlgPrv
import ilia.anrdAcunt.util.StrProssPrv
import ilia.anrdAcunt.util.Tools

import org.jalsadex.anrdlib.logical.ExpIncm
import org.jalsadex.anrdlib.util.IFeedback
import org.jalsadex.anrdlib.util.StrPross

class ActExpIncmDefinitionLst : HlpListActivity(), IFeedback {
    private lateinit var binding: ActivityActExpLstBinding
    private lateinit var adap: SimpleCursorAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActExpLstBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A DOC_KIND of "11" gets the expense title; any other value, including a missing extra,
        // gets the income title.
        title = if (intent.getStringExtra(DOC_KIND) == "11") getString(R.string.sel_expense) else getString(R.string.sel_income)

        showActionBar()

        // The yellow toolbar, app bar and status bar apply only in the expense app and only for
        // kind "11".
        if (Tools.isExpenseApp() && intent.getStringExtra(DOC_KIND) == "11"){
            binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorYellowDark
                )
            )
            binding.appbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorYellowDark
                )
            )
            window.statusBarColor = ContextCompat.getColor(
                this, R.color.colorYellowDark
            )

        }

        val lv = findViewById<ListView>(android.R.id.list)
        val actContext = this
        // The 2 passed here is the optKind that choiceAction checks, and the row id travels on as
        // idDrSelected.
        lv.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent, view, position, id ->
                MessDlgPrv.choiceMess(
                    actContext, 2,
                    id.toString(), position, FloatMnuFactory.createEditDel(actContext) as ListAdapter, actContext
                )
                true
            }
        lv.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val c = adap.getItem(position) as Cursor
                val expIncmName =
                    c.getString(c.getColumnIndex("expIncmname"))
                val intent = Intent()
                intent.putExtra(SEL_EXPENSE, expIncmName)
                setResult(RESULT_OK, intent)
                finish()
            }
        var c = ExpIncm.selectAll()
        adap = SimpleCursorAdapter(
            this, R.layout.item1, c,
            arrayOf("expIncmname"), intArrayOf(R.id.rowData)
        )
        setListAdapter(adap)



        binding.inputSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit swaps in a new cursor filtered by a LIKE pattern around the typed
                // text, so typing rent lists every name containing rent. changeCursor also closes
                // the previous cursor.
                adap.changeCursor(
                    ExpIncm.select(
                        "expIncmname"
                                + " like " + StrPross.Qoute("%" + s?.toString() + "%")
                    )
                )

            }

        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_act_exp_incm_lst, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so one change causes one refresh; ActNewExpense
        // sets it after a successful save.
        if (UIRefresher.isActExpenseDefList()) {
            UIRefresher.setActExpenseDefList(false)
            this.refreshData()
        }
    }
    private fun refreshData() {
        val c = ExpIncm.selectAll()
        adap.changeCursor(c)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mnuNewExpense) {
            val i = Intent(this,ActNewExpense::class.java)
            // The new screen receives the same kind, so it shows the matching expense or income
            // title.
            i.putExtra(ActNewExpense.DOK_KIND, intent.getStringExtra(DOC_KIND))
            startActivity(i)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only optKind 2 is handled; optNo 0 opens the editor, 1 asks for delete confirmation, and any
     * other value does nothing.
     */
    override fun choiceAction(optKind: Int, optNo: Int, idDrSelected: String, pos: Int) {
        if (optKind == 2) {
            val c = adap.getItem(pos) as Cursor
            val expIncmName =
                c.getString(c.getColumnIndex("expIncmname"))

            when (optNo) {
                0 -> {//edit
                    val i = Intent(this, ActNewExpense::class.java)
                    i.putExtra(ActNewExpense.IS_EDITING, true)
                    // The current name goes as EXPENSE_NAME so ActNewExpense can prefill it and
                    // update the record it names.
                    i.putExtra(ActNewExpense.EXPENSE_NAME, expIncmName)
                    i.putExtra(ActNewExpense.DOK_KIND, intent.getStringExtra(DOC_KIND))
                    startActivity(i)
                }

                1 -> {//delete
                    MessDlgPrv.yesNoDlg(this, OPR_DELETE, idDrSelected, pos, this)
                }
            }
        }
    }

    override fun datesSelected(optKind: Int, optNo: Int, date1: String, date2: String) {}
    /**
     * Runs after the user confirms the delete. The name is read from the adapter at pos, and a
     * failed delete shows a readable error, leaving the list unchanged.
     */
    override fun yesAction(optKind: Int, idSelected: String, pos: Int) {
        try {
            val c = adap.getItem(pos) as Cursor
            val expIncmName =
                c.getString(c.getColumnIndex("expIncmname"))
            ExpIncm.delete(expIncmName, this)

            // Reload at once, because this screen's own delete does not set the UIRefresher flag
            // that onResume checks.
            refreshData()
            Toast.makeText(this, getString(R.string.dellSucc), Toast.LENGTH_LONG).show()

        } catch (e1: Exception) {
            MessDlgPrv.simpleMess(this, StrProssPrv.readableErr(e1, this))
        }
    }

    override fun noAction(optKind: Int, idSelected: String, pos: Int) {}

    companion object {
        private const val OPR_DELETE = 1010
        /**
         * Result extra key that holds the chosen name.
         */
        const val SEL_EXPENSE = "ActExpIncmDefinitionLst.SEL_EXPENSE"
        const val DOC_KIND = "ActExpIncmDefinitionLst.DOC_KIND"
    }
}
