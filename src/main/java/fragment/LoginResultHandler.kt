/*
 * Reacts to a login HttpResult when invoked, taking one of two fragment paths based on its code.
 */
package fragment

import bean.HttpResult
import views.decoration.util.ViewUtil

class LoginResultHandler(
    private val result: HttpResult<Any>,
    private val account: String,
    private val fragment: TradeFragment2
) {
    suspend operator fun invoke() {
        // Only code 1 reaches ViewUtil and showTradeLogin; every other code goes to
        // switchTradeAccount.
        if (result.code == 1) {
            ViewUtil.switchCurrentTradeLoginAccount(2, account, false)
            fragment.showTradeLogin()
        } else {
            fragment.switchTradeAccount(2, account)
        }
    }
}
