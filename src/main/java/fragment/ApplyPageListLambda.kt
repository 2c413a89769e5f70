/*
 * Handles a page of plates for the home market fragment. It ends the pull-to-refresh, hides the
 * plate section only when the list is present and empty, hands the list to the adapter, and then
 * passes the same list to callUpdatePlateList.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean

internal fun HomeMarketFragment.applyPageList(result: HttpResult<PageListBean<PlateBean>>): Unit? {
    getBindView().refreshLayout.finishRefresh()
    val pageData = result.data
    val pageDataList = pageData?.list
    //无数据时隐藏板块区域
    if (pageData != null && pageDataList != null && pageDataList.size == 0) {
        getBindView().plateHeaderView.visibility = View.GONE
        getBindView().plateContentView.visibility = View.GONE
    } else {
        getBindView().plateHeaderView.visibility = View.VISIBLE
        getBindView().plateContentView.visibility = View.VISIBLE
    }
    //板块数据更新
    val plateAdapter = adapter
    plateAdapter.setList(result.data?.list)

    // Returns null, and skips callUpdatePlateList, when the data or its list is null.
    return result.data?.list?.let { this.callUpdatePlateList(it) }
}

/** The plate section's header row and its horizontal list in this layout. */
private val com.meldatro.databinding.HomePageBinding.plateHeaderView get() = bottomLayout
private val com.meldatro.databinding.HomePageBinding.plateContentView get() = recyclerView
