package fragment

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager

internal class LayoutWaitListener(
    private val manager: LinearLayoutManager,
    private val `it`: NewsListFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * If the last row isn't fully visible, the listener removes itself. Otherwise, all rows fit, so
   * load-more ends on the current tab's adapter and the listener stays.
   */
  override fun onGlobalLayout() {
    if (manager.findLastCompletelyVisibleItemPosition() < (if (it.getTitle() == it.getNewsTitle()) it.getNewsAdapter() else it.getNoticeAdapter()).getItemCount() - 1) {
      it.getBindView().G.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    } else {
      if (it.getTitle() == it.getNewsTitle()) {
        it.getNewsAdapter().getLoadMoreModule().loadMoreEnd(true)
      } else {
        it.getNoticeAdapter().getLoadMoreModule().loadMoreEnd(true)
      }
    }
  }
}
