/*
 * Runs after each layout pass and checks whether the active adapter's last item is fully visible.
 * It uses newsAdapter when title equals defaultType and noticeAdapter otherwise. If the last item
 * is not fully visible, the listener removes itself. Otherwise it ends load-more and stays
 * registered.
 */
package fragment

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager

internal class LayoutWaitListener(
    private val manager: LinearLayoutManager,
    private val `it`: NewsListFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // For example, with 10 items, a last fully visible position of 9 is not below 9, so load-more
    // ends.
    if (manager.findLastCompletelyVisibleItemPosition() < (if (it.title == it.defaultType) it.newsAdapter else it.noticeAdapter).itemCount - 1) {
      it.getBindView().itemList.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    } else {
      if (it.title == it.defaultType) {
        it.newsAdapter.loadMoreModule.loadMoreEnd(true)
      } else {
        it.noticeAdapter.loadMoreModule.loadMoreEnd(true)
      }
    }
  }
}
