/*
 * Renders a list of comment JSONObjects into items_comments2 rows: name, job and date; comment
 * text; star rating; and an optional response. setItems swaps the list and tells the ListView to
 * redraw.
 */
package ilia.anrdAcunt.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import ilia.anrdAcunt.ui.R
import org.json.JSONObject

class AdapComments(private var items: List<JSONObject>, private val ctx: Context) : BaseAdapter() {

  override fun getCount() = items.size
  override fun getItem(pos: Int): JSONObject = items[pos]
  /**
   * Reads the "id" field. org.json's getLong throws if the field is missing or not numeric.
   */
  override fun getItemId(pos: Int) = items[pos].getLong("id")

  override fun getView(pos: Int, v: View?, parent: ViewGroup?): View? {
    // Reuses the recycled row when one is passed in.
    val view = v ?: LayoutInflater.from(ctx).inflate(R.layout.items_comments2, parent, false)

    // Name
    val name = "%s [%s]\n%s".format(
            items[pos].getString("pname"),
            items[pos].getString("pjob"),
            items[pos].getString("inDate")
    )
    // For example, pname "A", pjob "B" and inDate "C" give "A [B]" on the first line and "C" on
    // the second.
    view.findViewById<TextView>(R.id.txtName).text = name

    // Comment
    view.findViewById<TextView>(R.id.txtComment).text = items[pos].getString("comment")

    // Rate
    view.findViewById<RatingBar>(R.id.rateBar).progress = items[pos].getInt("stars")


    // Response
    val response = items[pos].getString("response")
    val layResponse = view.findViewById<RelativeLayout>(R.id.layResponse)

    // Both branches set the visibility, because a recycled row may still show the response of an
    // earlier item.
    if (response.isNotEmpty()) {
      layResponse.visibility = View.VISIBLE
      view.findViewById<TextView>(R.id.txtResponse).text = response
    } else {
      layResponse.visibility = View.GONE
    }

    return view
  }


  fun setItems(items: List<JSONObject>) {
    // The new list replaces the old one and is not merged with it.
    this.items = items
    notifyDataSetChanged()
  }
}
