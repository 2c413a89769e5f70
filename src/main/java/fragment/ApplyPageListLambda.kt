package fragment

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean

private fun HomeMarketFragment.applyPageList(result: HttpResult<PageListBean<PlateBean>>): Unit? {
    // The refresh indicator is completed first, whatever the result.
    getBinding().refreshLayout.finishRefresh()
    val pageData = result.data
    val pageDataList = pageData?.list
    //无数据时隐藏板块区域
    if (pageData != null && pageDataList != null && pageDataList.size == 0) {
        getBinding().plateHeaderView.visibility = View.GONE
        getBinding().plateContentView.visibility = View.GONE
    } else {
        getBinding().plateHeaderView.visibility = View.VISIBLE
        getBinding().plateContentView.visibility = View.VISIBLE
    }
    //板块数据更新
    val plateAdapter = getPlateAdapter()
    plateAdapter.setList(result.data?.list)

    // Returns null and skips the plate update when there is no list.
    return result.data?.list?.let { this.callUpdatePlateList(it) }
}
