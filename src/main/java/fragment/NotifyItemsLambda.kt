/*
 * Asks newsAdapter to rebind positions 0 to newsList.size - 1, passing R.id.mj as the change
 * payload.
 */
package fragment

import bean.NewsBean
import com.meldatro.R

internal class NotifyItemsLambda(
    private val newsList: List<NewsBean>,
    private val `it`: NewsListFragment,
) {
  operator fun invoke() {
    val size: Int = newsList.size
    // The count comes from the given list, not from the adapter, and an empty list notifies
    // nothing.
    for (index in 0 until size) {
      it.newsAdapter.notifyItemChanged(index, R.id.mj)
    }
  }
}
