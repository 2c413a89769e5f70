/*
 * Extension on TradeFragment that applies a page of trade details to the fragment's mxList,
 * lastTime and pageIndex, then refreshes the adapter and the panel visibility from mxList.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.MXBean
import bean.PageListBean

fun TradeFragment.TradeListUpdateCoroutine(result: HttpResult<PageListBean<MXBean>>){
    result.data?.list?.let { list ->
        if (list.isNotEmpty()) {
            (list as MutableList<MXBean>).reverse()
            // The list was reversed in place just above, so last() is the item the server sent
            // first; only a changed trade time replaces mxList and resets pageIndex to 1.
            if ((lastTime != list.last().tradeTime)) {
                lastTime = list.last().tradeTime
                pageIndex = 1
                mxList.clear()
                mxList.addAll(list)
            }
        }
    }

    // Rendering reads mxList, not the response, so an unchanged or empty response keeps showing
    // the previous trades.
    if (mxList.isNotEmpty()) {
        adapter.setList(copyTrades())
        adapter.updateClose(prevClose,precision)
        getBindView().secondFrameLayout.visibility = View.VISIBLE
        getBindView().recyclerView.scrollToPosition(adapter.data.size - 1)
    } else {
        adapter.setList(mutableListOf())
        getBindView().secondFrameLayout.visibility = View.GONE
    }
}
