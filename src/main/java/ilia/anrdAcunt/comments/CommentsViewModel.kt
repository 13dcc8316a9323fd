/*
 * Pages comments into items: each downloadComments call fetches the next page through ReqComments,
 * appends it and returns the whole accumulated list.
 */
package ilia.anrdAcunt.comments

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import org.json.JSONObject

class CommentsViewModel(application: Application)
    : AndroidViewModel(application)
{
    private val ctx: Context = getApplication<Application>().applicationContext
    private val repo = ReqComments(ctx)
    private var offset = 0
    private var limit = 20
    val items = ArrayList<JSONObject>()

    suspend fun downloadComments(): List<JSONObject> {
        val array = repo.readComments(offset, limit)
        for (i in 0 until array.length())
            items.add(array.getJSONObject(i))

        offset += limit
        // Pages after the first take 30, so offsets run 0, 20, 50, 80.
        limit = 30

        return items
    }
}
