/*
 * Handles a trade login reply: code 1 sets trade mode 2 for the account on the activity and in
 * ViewUtil, then calls onResume and reloads the current tab; any other code retries tradeLogin.
 */
package activity

import bean.HttpResult
import views.decoration.util.ViewUtil

class TradeLoginCheck(
    private val result: HttpResult<Any>,
    private val activity: TrsFirmBargainActivity,
    private val accountName: String
) {
    suspend fun run() {
        if (result.code == 1) {
            activity.setTradeMode(2, accountName)
            ViewUtil.switchCurrentTradeLoginAccount(2, accountName, true)
            activity.onResume()
            /* 恢复当前tab对应数据 */
            activity.switchTab(activity.getBindingView().tabBar.getCurrentTab())
        } else {
            activity.tradeLogin(2, accountName)
        }
    }
}
