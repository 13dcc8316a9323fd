/*
 * Lets the user edit the stored currency label in a dialog-style screen. The current value is
 * loaded into the text box. Save writes it back through ActPref and flags the report screen to
 * refresh, while Cancel just closes.
 */
package ilia.anrdAcunt.ui

import android.os.Bundle
import android.widget.Toast

import ilia.anrdAcunt.ui.databinding.ActivityActCurrencyUnitBinding
import ilia.anrdAcunt.util.HlpDlgAct

class ActCurrencyUnit : HlpDlgAct() {
    private lateinit var binding: ActivityActCurrencyUnitBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActCurrencyUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.edtCurrency.setText(ActPref.getCurrency(this))
        // Selecting the whole text means the first keystroke replaces the old currency instead of
        // appending to it.
        binding.edtCurrency.selectAll()


        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            val currency = binding.edtCurrency.text.toString()
            ActPref.saveCurrency(this, currency)

            Toast.makeText(this, getString(R.string.currency_saved), Toast.LENGTH_LONG).show()
            UIRefresher.setActHolderReport(true)
            setResult(RESULT_OK)
            finish()
        }
    }
}
