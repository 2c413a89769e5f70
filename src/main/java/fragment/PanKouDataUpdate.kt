package fragment

import bean.HttpResult
import bean.WDListBean

// Stores the new pan kou data and shows it if the pan kou view is attached
internal fun updatePanKouData(
    fragment: StockDetailFragment,
    result: HttpResult<WDListBean>,
) {
    // The data is stored even when the view is detached, so it is kept for later.
    fragment.wdList = result.data
    if (fragment.panKouView?.isAttachedToWindow != true) return
    fragment.panKouView?.setHttpData(fragment.wdList)
}
