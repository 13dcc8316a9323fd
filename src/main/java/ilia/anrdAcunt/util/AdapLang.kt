/*
 * Backs a language picker list with six fixed label and code pairs, the first standing for the
 * device language. Each row shows its label and a check mark when its code matches the current app
 * language, and setAppLang applies the code at a chosen position.
 */
package ilia.anrdAcunt.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ilia.anrdAcunt.ui.R
import kotlin.Pair
import org.jalsadex.anrdlib.multiLang.LangMngLib

class AdapLang(private val act: Activity): BaseAdapter() {
    /**
     * List order defines the positions; getItem returns the label, so a position maps to its code
     * only through setAppLang.
     */
    private val arrLangs: List<Pair<String, String>> =
                            listOf(
                                Pair(act.getString(R.string.device_language), "SYS_DEF"),
                                Pair(act.getString(R.string.lang_en), "en"),
                                Pair(act.getString(R.string.lang_fa), "fa"),
                                Pair(act.getString(R.string.lang_ar), "ar"),
                                Pair(act.getString(R.string.lang_fr), "fr"),
                                Pair(act.getString(R.string.lang_de), "de")
                            )


    override fun getCount(): Int {
        return  arrLangs.size
    }

    override fun getItem(ix: Int): String {
        return  arrLangs[ix].first
    }

    override fun getItemId(ix: Int): Long {
        return  ix.toLong()
    }

    /**
     * Reuses convertView when given; the check mark is recomputed for every row from
     * LangMngLib.getAppLang, so rows refresh after the language changes.
     */
    override fun getView(ix: Int, convertView: View?, parent: ViewGroup?): View {
        var vw: View? = convertView
        if(vw == null)
            vw = act.layoutInflater.inflate(R.layout.item_lang, parent,false)

        vw!!.findViewById<TextView>(R.id.txtLang).text = arrLangs[ix].first
        vw.findViewById<View>(R.id.imgSel)
            .visibility =
                if(arrLangs[ix].second == LangMngLib.getAppLang(act))
                    View.VISIBLE
                else
                    View.GONE

        return  vw
    }

    /**
     * ix must be in 0..5, or the list lookup throws.
     */
    fun setAppLang(ix: Int) {
        LangMngLib.setAppLang(act, arrLangs[ix].second)
    }
}
