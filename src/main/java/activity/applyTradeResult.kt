package activity

import android.view.View

import bean.HttpResult
import bean.OrderTradeBean
import utils.CommonUtils

internal fun applyTradeResult(
    result: HttpResult<OrderTradeBean>,
    activity: TrsFirmBargainActivity,
) {
    // Only code 1 applies the response; any other code leaves every field unchanged.
    if (result.code == 1) {
        activity.orderUser = result.data?.user
        activity.orderConfig = result.data?.config
        activity.countersReady = true
        bindingOf(activity).contentLayout.visibility = View.VISIBLE
        bindingOf(activity).refreshLayout.finishRefresh()
        // Everything below needs a non-null user; config is stored even when null.
        activity.orderUser?.let {
            activity.status = it.assetType
            // When ready, restNum is added to amount: amount 100 and restNum 20 give 120. A null
            // restNum counts as 0.
            activity.priceStep =
                if (activity.getReady()) {
                    activity.amount + (it.restNum?.toDouble() ?: 0.0)
                } else {
                    it.restNum?.toDouble() ?: 0.0
                }
            activity.currentPrice = it.enableBalance?.toDouble() ?: 0.0
            // When ready, side index 1 uses getPriceOf() alone and other sides add usablePower to
            // it.
            activity.pendingPrice =
                if (activity.getReady()) {
                    if (activity.getSideIndex() == 1) {
                        activity.getPriceOf()
                    } else {
                        (it.usablePower ?: 0.0) + activity.getPriceOf()
                    }
                } else {
                    it.usablePower ?: 0.0
                }
            bindingOf(activity).noticeLazy.text =
                CommonUtils.instance.formatThousands(activity.pendingPrice)
            if (activity.getRefreshing()) {
                updateDisplayOf(activity)
                if (activity.getDirection2() == 1) {
                    activity.loadAccountDataStatic()
                } else {
                    activity.refreshButtonsFrom()
                }
            }
        }
    } else {
        bindingOf(activity).refreshLayout.finishRefresh(false)
    }
}
