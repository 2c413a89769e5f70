/*
 * Applies a fee response's tradeFare to the activity's askPrice, then refreshes two views. The
 * title field gets the adjusted price in thousands format. The status label gets a string chosen
 * by direction, action type and a price comparison.
 */
package activity

import bean.HttpResult
import bean.TrsFareBean
import com.meldatro.R
import utils.CommonUtils

/**
 * 更新交易费用显示
 * - 根据 result.data.tradeFare 调整限价（direction2 为 1 时加，否则减）
 * - 同步更新金额输入框（千分位格式化）
 * - 根据方向与数量，更新费用文案显示（fareText）
 */
internal class TradeFareUpdater(
    private val result: HttpResult<TrsFareBean>,
    private val activity: TrsFirmBargainActivity
) {
    fun update() {
        // A missing data object or fare counts as 0.0, which leaves the price unchanged.
        val tradeFare = result.data?.tradeFare ?: 0.0

        // 更新限价：direction2 为 1 时 +费用，否则 -费用
        if (activity.direction == 1) {
            // Example: askPrice 100.0 with fare 0.5 becomes 100.5 for direction 1 and 99.5
            // otherwise. Each call changes askPrice again, so calling twice applies the fare
            // twice.
            activity.askPrice += tradeFare
        } else {
            activity.askPrice -= tradeFare
        }

        // 同步千分位显示到输入框
        activity.getBindingView().titleText.setText(
            CommonUtils.instance.formatThousands(activity.askPrice)
        )

        // 更新费用文案（根据 direction2 与 volume）
        activity.getBindingView().labelStatus.setText(
            if (activity.direction == 1) {
                if (activity.actionType == 1) {
                    // Only direction 1 with action type 1 compares prices. An adjusted ask above
                    // bargainPrice picks R.string.Lk, and an equal or lower ask picks R.string.ks.
                    if (activity.askPrice > activity.bargainPrice)
                        CommonUtils.getString(activity, R.string.Lk).toString()
                    else
                        CommonUtils.getString(activity, R.string.ks).toString()
                } else {
                    "--"
                }
            } else {
                // Other directions ignore the price and choose the label by action type alone.
                if (activity.actionType == 1) {
                    CommonUtils.getString(activity, R.string.lc).toString()
                } else {
                    CommonUtils.getString(activity, R.string.xk).toString()
                }
            }
        )
    }
}
