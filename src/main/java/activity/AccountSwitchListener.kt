/*
 * Receives the account-switch dialog's confirm and cancel choices; a confirm with a non-empty
 * account id and type 2 passes that id to the activity's trade-login check.
 */
package activity

import app.UserCache
import views.decoration.util.ViewUtil

/**
 * 账户切换确认回调
 * 通过持有 Activity 引用以调用其账户切换方法
 */
class AccountSwitchListener(
    private val activity: TrsFirmBargainActivity
) : ViewUtil.OnAccountSwitch {
    override fun onSure(type: Int, accountId: String) {
        when {
            accountId.isNotEmpty() && type == 4 -> {
                if (UserCache.getTrsUserToken(accountId).isNotEmpty()) {
                }
            }
            accountId.isNotEmpty() && type == 2 -> {
                activity.checkTradeLogin(accountId)
            }
        }
    }

    override fun onCancel() {
        // 取消不做处理
    }
}
