/*
 * Shows a list of comments from CommentsViewModel and opens ActSendComment from a button. onCreate
 * binds an AdapComments over vm.items and calls fetchData once, and scrolling to the end of the
 * list calls it again. The swipe-refresh spinner doubles as the busy flag, so fetchData does
 * nothing while a download is running. Pulling to refresh only clears the spinner and does not
 * call fetchData.
 */
package ilia.anrdAcunt.comments

import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ilia.anrdAcunt.ui.R
import ilia.anrdAcunt.ui.databinding.ActivityActCommentsBinding
import ilia.anrdAcunt.util.HlpAppCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jalsadex.anrdlib.util.StrPross

class ActComments : HlpAppCompat() {

  private lateinit var binding: ActivityActCommentsBinding
  private lateinit var vm: CommentsViewModel
  private lateinit var adap: AdapComments

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityActCommentsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setTitle(R.string.title_act_comments)
    showActionBar()

    vm = ViewModelProvider(this)[CommentsViewModel::class.java]
    adap = AdapComments(vm.items, this)
    binding.lvComments.adapter = adap

    binding.btnComm.setOnClickListener { startActivity(Intent(this, ActSendComment::class.java)) }

    fetchData()

    binding.swipRefresh.setOnRefreshListener { binding.swipRefresh.isRefreshing = false }

    // Loads more comments when the list is scrolled to its end
    binding.lvComments.setOnScrollListener(object : AbsListView.OnScrollListener {
      // Starts at -1 so idle events that arrive before the first onScroll has recorded any counts
      // are ignored.
      private var visibleItemCount = -1
      private var firstVisibleItem = 0
      private var totalItemCount = 0

      override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // State 0 is AbsListView's idle state. The fetch fires only when the last row is visible:
        // for example, with first 10, visible 5 and total 15, 10 + 5 == 15 triggers it.
        if (visibleItemCount != -1 && scrollState == 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
          fetchData()
        }
      }

      override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
                            totalItemCount: Int) {

        this.firstVisibleItem = firstVisibleItem
        this.visibleItemCount = visibleItemCount
        this.totalItemCount = totalItemCount
      }
    })
  }



  private fun fetchData() {
    // The spinner state is the only guard against overlapping downloads.
    if (binding.swipRefresh.isRefreshing) return

    vm.viewModelScope.launch(Dispatchers.Main) {
      try {
        binding.swipRefresh.isRefreshing = true

        val items = vm.downloadComments()
        // Replaces the adapter's whole list with the returned one and redraws it.
        adap.setItems(items)
        binding.swipRefresh.isRefreshing = false

      } catch (e: Exception) {
        // The spinner must be cleared on failure too, or the guard at the top would block every
        // later fetch.
        binding.swipRefresh.isRefreshing = false
        Toast.makeText(this@ActComments, StrPross.readableErr(e, this@ActComments), Toast.LENGTH_LONG).show()
      }
    }
  }

}
