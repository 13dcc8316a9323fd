package ilia.anrdAcunt.buyExtras.buyFeature

import ilia.anrdAcunt.util.HlpAppCompat

/**
 * Activity with no members of its own; all behaviour comes from HlpAppCompat.
 */
class ActPurchaseBaseVer : HlpAppCompat() {

}
