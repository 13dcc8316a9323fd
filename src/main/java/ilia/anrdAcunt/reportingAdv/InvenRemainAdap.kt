/*
 * Binds inventory report rows, adding a unit label with its multiplier, the row's running remain
 * from totalSum and a bracketed document kind name. totalSum is indexed by list position, so it
 * must match the bound cursor's order; when it is null, each remain shows as " ---".
 */
package ilia.anrdAcunt.reportingAdv

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cursoradapter.widget.SimpleCursorAdapter
import ilia.anrdAcunt.ui.R
import org.jalsadex.anrdlib.util.StrPross

class InvenRemainAdap(private val context: Context,
                      layout: Int,
                      c: Cursor?,
                      from: Array<String>,
                      _to: IntArray, var totalSum: Array<Double>?) :
	SimpleCursorAdapter(context, layout, c, from, _to) {


	private val kindsLst: Array<String>
	private var docKindIx = -1

	init {
		val resources = context.resources
		kindsLst = resources.getStringArray(R.array.kindsLstBrief)
		this.cursor?.run {
			docKindIx = getColumnIndex("docKind")
		}
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val row = super.getView(position, convertView, parent)

		val strUnit: String
		val rowUnit = row.findViewById<TextView>(R.id.rowUnit)
		strUnit = cursor.getString(4)
		val uMulti = cursor.getInt(5)
		// A multiplier of 1 shows the bare unit; for example, unit "box" with multiplier 12 shows
		// "box (*12)".
		if (uMulti == 1) rowUnit.text = strUnit
		else rowUnit.text = "$strUnit (*$uMulti)"


		val rowRemain = row.findViewById<TextView>(R.id.rowRemain)
		if (totalSum == null) rowRemain.text = " ---" else {
			val theRemain = totalSum!![position]
			rowRemain.text = StrPross.readableNO(theRemain)
		}


		val rowKind = row.findViewById<TextView>(R.id.rowKind)
		// Built without a cursor, the index is looked up on the first one swapped in.
		if (docKindIx == -1) docKindIx = cursor.getColumnIndex("docKind")
		// docKind is used directly as an index into the kindsLstBrief string array.
		rowKind.text = "[${kindsLst[cursor.getInt(docKindIx)]}]"

		return row
	}

	/**
	 * Requires totalSum to be set; the position indexes the same array getView reads.
	 */
	fun getRemain(pos: Int): Double {
		return totalSum!![pos]
	}
}
