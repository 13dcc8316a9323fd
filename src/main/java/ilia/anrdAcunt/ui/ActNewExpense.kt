/*
 * Adds a new expense or income name, or renames an existing one, in a small dialog. Save writes
 * through ExpIncm and then sets UIRefresher flags so the definition list, the expense/income list
 * and the report reload when they next resume. The extras DOK_KIND, IS_EDITING and EXPENSE_NAME
 * decide the title and whether insert or update runs.
 */
package ilia.anrdAcunt.ui

import android.os.Bundle
import android.view.View

import ilia.anrdAcunt.ui.databinding.ActivityActNewExpenseBinding
import ilia.anrdAcunt.util.HlpDlgAct
import ilia.anrdAcunt.util.MessDlgPrv
import ilia.anrdAcunt.util.StrProssPrv

import org.jalsadex.anrdlib.logical.ExpIncm

class ActNewExpense : HlpDlgAct(), View.OnClickListener {
    private lateinit var binding: ActivityActNewExpenseBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActNewExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnSave.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

        binding.txtExpName.setText( if (intent.getStringExtra(DOK_KIND) == "11") getString(
            R.string.NewExpenseTlt
        ) else getString(
            R.string.NewIncomeTlt
        )
        )

        // In edit mode the old name prefills the field, and the title switches to the edit
        // wording, replacing the one set just above.
        if (intent.getBooleanExtra(IS_EDITING, false)) {
            binding.edtExpenseName.setText(intent.getStringExtra(EXPENSE_NAME))
            binding.txtExpName.setText( if (intent.getStringExtra(DOK_KIND) == "11") getString(
                R.string.edit_expense_tlt
            ) else getString(
                R.string.edit_income_tlt
            )
            )
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btnSave) {
            try {
                val isEditing = intent.getBooleanExtra(IS_EDITING, false)
                // The typed name is trimmed before saving. On update, the original name from
                // EXPENSE_NAME identifies the record to change.
                if (!isEditing) ExpIncm.insert(
                    binding.edtExpenseName.text
                        .toString().trim(), this
                ) else ExpIncm.update(
                    binding.edtExpenseName.text
                        .toString().trim(),
                    intent.getStringExtra(EXPENSE_NAME),
                    this
                )

                // These flags are set and the screen closes only if the insert or update did not
                // throw. On an exception the dialog stays open and shows the error.
                UIRefresher.setActExpenseDefList(true)
                UIRefresher.setActExpIncmLst(true)
                UIRefresher.setActHolderReport(true)
                finish()
            } catch (e1: Exception) {
                MessDlgPrv.simpleMess(this, StrProssPrv.readableErr(e1, this))
            }

            return
        }

        if (v != null && v.id == R.id.btnCancel) finish()
    }

    companion object {
        const val DOK_KIND = "ActNewExpense.DOK_KIND"
        const val IS_EDITING = "ActNewExpense.IS_Editing"
        const val EXPENSE_NAME = "ActNewExpense.EXPENSE_NAME"
    }
}
