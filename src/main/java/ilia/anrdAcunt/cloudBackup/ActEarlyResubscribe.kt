package ilia.anrdAcunt.cloudBackup

import android.content.Intent
import android.os.Bundle
import android.view.View

import ilia.anrdAcunt.ui.databinding.ActivityActEarlyResubscribeBinding
import ilia.anrdAcunt.util.HlpAppCompat

class ActEarlyResubscribe : HlpAppCompat(), View.OnClickListener {

    private lateinit var binding: ActivityActEarlyResubscribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActEarlyResubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showActionBar()

        binding.btnResubscribe.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful REQ_PICK_FEATURE result stops here. Every other result goes to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == REQ_PICK_FEATURE) {
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object {
        /**
         * Intent extra key, prefixed with the class name to avoid clashes.
         */
        const val ARR_SKUS_TO_SUBS = "ActEarlyResubscribe.ARR_SKUS_TO_SUBS"

        /**
         * Request codes must stay distinct so onActivityResult can tell the results apart.
         */
        private const val REQ_PICK_FEATURE = 102
        private const val REQ_PAY_FOR_FEATURE = 103
    }
}
