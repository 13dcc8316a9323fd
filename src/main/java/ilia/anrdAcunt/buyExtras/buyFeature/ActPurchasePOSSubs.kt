package ilia.anrdAcunt.buyExtras.buyFeature

import ilia.anrdAcunt.util.HlpAppCompat

class ActPurchasePOSSubs : HlpAppCompat() {

    companion object {
        /**
         * Intent extra keys, prefixed with the class name to keep them apart from other
         * activities' keys.
         */
        const val ARR_SKUS_TO_SUBS = "ActPurchasePOSSubs.ARR_SKUS_TO_SUBS"
        const val BUY_SOFTWARE = "ActPurchasePOSSubs.BUY_SOFTWARE"
    }

}
