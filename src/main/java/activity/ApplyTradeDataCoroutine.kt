package activity

import android.view.View
import bean.HttpResult
import bean.OrderTradeBean

class ApplyTradeDataCoroutine(
    private val activity: TrsFirmBargainActivity,
    private val result: HttpResult<OrderTradeBean?>
) {
    fun invoke() {
        bean.OrderUser = result.data?.user
        activity.OrderConfig = result.data?.config
        activity.isCountersReady = true
        activity.getBindingView().n3.setVisibility(View.VISIBLE)
        activity.getBindingView().p3.M()
        // OrderUser and the ready flag are set before this check, so a null user still marks
        // counters ready and shows n3.
        val user = bean.OrderUser ?: return
        activity.status = user.assetType
        // Update steps
        val amount = user.restNum ?: 0.0
        // For example, restNum 10.0 and Amount 5.0 give 15.0 when Ready.
        val step = if (activity.Ready) (amount + activity.Amount) else amount
        activity.PriceStep = step
        activity.currentPrice = user.enableBalance ?: 0.0
        activity.pendingPrice = if (activity.Ready) {
            // sideIndex 1 uses reservedPower alone; other sides add ablePower.
            if (activity.sideIndex == 1) activity.reservedPower else ((user.ablePower ?: 0.0) + activity.reservedPower)
        } else {
            user.ablePower ?: 0.0
        }
        // Update UI side labels
        activity.getBindingView().R2.setText(utils.CommonUtils.instance.formatThousands(activity.pendingPrice))
        if (activity.refreshing) {
            activity.updateDisplay()
            if (activity.direction2 == 1) {
                activity.loadAccountData()
            } else {
                activity.refreshButtons()
            }
        }
    }
}
