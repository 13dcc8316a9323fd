/*
 * Keeps a list of ChiptxtView items and makes them act as a single-choice group. Callers fill the
 * returned list, and checkItem turns the chosen chip on and every other chip off.
 */
package ilia.anrdAcunt.uicomponents

import android.content.Context

class ChipTxtGroup(private val ctx: Context) {
    private val chips = ArrayList<ChiptxtView>()

    fun getChips(): ArrayList<ChiptxtView> {
        return chips
    }

    fun checkItem(selected: ChiptxtView){
        for (chip in chips){
            if (chip == selected)
                chip.setState(true)
            else
                chip.setState(false)
        }
    }
}
