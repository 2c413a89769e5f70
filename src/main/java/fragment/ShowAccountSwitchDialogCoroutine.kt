/*
 * Shows ViewUtil's account switch dialog using the status in result.data and the accountId,
 * counters and context of TradeFragment2. Nothing is shown when data is null. The confirm callback
 * picks how to switch based on the account mode, and cancel does nothing.
 */
package fragment

import bean.HttpResult
import bean.TrsOpenStatus
import app.UserCache
import views.decoration.util.ViewUtil

internal class ShowAccountSwitchDialogCoroutine(  private val result: HttpResult<TrsOpenStatus>, private val tradeFragment: TradeFragment2) {
    fun run() {
        result.data?.let {
            ViewUtil.showAccountSwitchDialog(
                it.status, tradeFragment.accountId, tradeFragment.counters, tradeFragment.getMContext(),
                object : ViewUtil.OnAccountSwitch {
                    override fun onSure(accountMode: Int, accountId: String) {
                        // Mode 4 switches locally only when UserCache already holds a non-empty
                        // token for the chosen id. Without a token, the choice is ignored.
                        if (accountId.isNotEmpty() && accountMode == 4) {
                            // 本地存在会话时直接切换
                            val minToken = UserCache.getTrsUserToken(accountId)
                            if (minToken.isNotEmpty()) {
                                //切换账号
                                tradeFragment.accountId = accountId
                                ViewUtil.switchCurrentTradeLoginAccount(
                                    accountMode,
                                    accountId,
                                    false
                                )
                            }
                        } else if (accountId.isNotEmpty() && accountMode == 2) {
                            tradeFragment.switchTradeAccount(accountMode, accountId)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }
}
