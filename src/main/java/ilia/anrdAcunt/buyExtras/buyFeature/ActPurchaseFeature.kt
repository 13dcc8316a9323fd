package ilia.anrdAcunt.buyExtras.buyFeature

import ilia.anrdAcunt.util.HlpAppCompat

class ActPurchaseFeature : HlpAppCompat() {

    companion object{
        /**
         * Intent extra key, prefixed with the class name so it cannot clash with other activities'
         * keys.
         */
        const val CSKUToBuy = "ActPurchaseFeature.CSKUToBuy"
    }
    
}
