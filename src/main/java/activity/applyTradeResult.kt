/*
 * Copies an order-trade response onto a TrsFirmBargainActivity. On code 1 it stores the user and
 * config, shows the content and ends the refresh. It then derives limits from the user's balances,
 * skipping them if the user is null. Any other code ends the refresh as failed.
 */
package activity

import android.view.View

import bean.HttpResult
import bean.OrderTradeBean
import utils.CommonUtils

internal fun applyTradeResult(
    result: HttpResult<OrderTradeBean>,
    activity: TrsFirmBargainActivity,
) {
    if (result.code == 1) {
        activity.orderUser = result.data?.user
        activity.orderConfig = result.data?.config
        activity.countersReady = true
        activity.getBindingView().contentLayout.visibility = View.VISIBLE
        activity.getBindingView().refreshLayout.finishRefresh()
        activity.orderUser?.let {
            activity.market2 = it.assetType
            // In readOnly mode the existing tradeNum is added back to restNum, so tradeNum 100 and
            // restNum 50 give 150; a null restNum counts as 0.
            activity.maxPrice =
                if (activity.readOnly) {
                    activity.tradeNum + (it.restNum?.toDouble() ?: 0.0)
                } else {
                    it.restNum?.toDouble() ?: 0.0
                }
            activity.bargainPrice = it.enableBalance?.toDouble() ?: 0.0
            // When readOnly, tradeType 1 uses tradeFreeze alone, while other types add it to
            // usablePower (200 + 50 = 250); a null usablePower counts as 0.
            activity.amount =
                if (activity.readOnly) {
                    if (activity.tradeType == 1) {
                        activity.tradeFreeze
                    } else {
                        (it.usablePower ?: 0.0) + activity.tradeFreeze
                    }
                } else {
                    it.usablePower ?: 0.0
                }
            activity.getBindingView().textTotal.text =
                CommonUtils.instance.formatThousands(activity.amount)
            // Follow-up UI runs only once counterLoaded is set; direction 1 reloads account data
            // instead of refreshing the order buttons.
            if (activity.counterLoaded) {
                activity.refreshPriceTypeUi()
                if (activity.direction == 1) {
                    activity.loadAccountData()
                } else {
                    activity.refreshOrderButtons()
                }
            }
        }
    } else {
        activity.getBindingView().refreshLayout.finishRefresh(false)
    }
}
