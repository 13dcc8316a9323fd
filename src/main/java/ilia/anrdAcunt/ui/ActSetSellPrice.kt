/*
 * Lets the user choose how sell prices are updated and stores the choice as an integer preference
 * through PrefMng. onCreate shows the title, wires both buttons and checks the radio button that
 * matches the saved value. onClick writes 1 or 3 back, depending on which radio is checked, and
 * then closes the screen.
 */
package ilia.anrdAcunt.ui

import android.os.Bundle
import android.view.View
import ilia.anrdAcunt.ui.databinding.ActSellPriceConfigBinding
import ilia.anrdAcunt.util.HlpAppCompat
import ilia.anrdAcunt.util.PrefMng

class ActSetSellPrice : HlpAppCompat(),
    View.OnClickListener {

    private lateinit var binding: ActSellPriceConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSellPriceConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.strPrefSellPrice))

        // The title was just set from a string resource, so the label is hidden only when that
        // resource is empty.
        if (getTitle()?.isNotEmpty() == true){
            binding.txtTitle.text = getTitle()
        }else
            binding.txtTitle.visibility = View.GONE

        binding.btnSaveUpdateMethod.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        // 1: keep sell price unchanged, 3: use the latest price
        when(PrefMng.getSellUpdateMethod(this)){
            1 -> binding.radNoChange.isChecked = true
            3 -> binding.radLatest.isChecked = true
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnSaveUpdateMethod){
            // If neither radio is checked, nothing is saved, but the screen still closes.
            if (binding.radNoChange.isChecked)
                PrefMng.saveSellUpdateMethod(this, 1)
            else if (binding.radLatest.isChecked)
                PrefMng.saveSellUpdateMethod(this, 3)
            finish()
        }else if (v?.id == R.id.btnCancel)
            finish()
    }
}
