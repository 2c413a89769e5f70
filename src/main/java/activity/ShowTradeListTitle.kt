package activity

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.meldatro.R
import utils.CommonUtils

internal fun TrsFirmBargainActivity.showTradeListTitle(
    totalCount: Int,
    result: HttpResult<PageListBean<TradeRecordBean>>
) {
    // Title is the label plus the total, e.g. a total of 12 gives label(12).
    binding.titleBar.getTitleView(1).text =
        CommonUtils.getString(
            mActivity,
            R.string.Qa
        ) + "(" + totalCount + ")"
    // Old rows are cleared, replaced by the new page, then page 1 is selected.
    trsJrddAdapter.data.clear()
    trsJrddAdapter.setList(result.data?.list)
    selectPage(1)
}
