/*
 * Applies one page of trade records to the fragment. The list is replaced, and paging reset to
 * page 1, only when the first record's trade time differs from the last one seen. The adapter and
 * container visibility then follow whatever the fragment's list now holds.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.MXBean
import bean.PageListBean

 fun refreshListUpdate(isLoading: Boolean, mxTradeFragment: MxTradeFragment, result: HttpResult<PageListBean<MXBean>>) {
    if (isLoading) {
        mxTradeFragment.dismissProgressDialog()
    }
    /** 只有数据不为空且首条成交时间变化时，才进行更新 */
    result.data?.list?.let {
        if (it.isNotEmpty()) {
            if (mxTradeFragment.lastTradeTime != it.first().tradeTime) {
                mxTradeFragment.lastTradeTime = it.first().tradeTime
                mxTradeFragment.page = 1
                mxTradeFragment.mxBeans.clear()
                mxTradeFragment.mxBeans.addAll(it)
            }
        }
    }
    // A null or empty response keeps the records already held, so the container stays visible if
    // records were loaded before.
    if (mxTradeFragment.mxBeans.isNotEmpty()) {
        mxTradeFragment.adapter.setList(mxTradeFragment.buildPagedList())
        mxTradeFragment.adapter.updateClose(mxTradeFragment.lastClose, mxTradeFragment.precision)
        mxTradeFragment.getBindView().frameContainer.visibility = View.VISIBLE
    } else {
        mxTradeFragment.adapter.setList(mutableListOf())
        mxTradeFragment.getBindView().frameContainer.visibility = View.GONE
    }
}
