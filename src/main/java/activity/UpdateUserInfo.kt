/*
 * On a successful result, stores the account's trade-password flags in UserCache, logs them, then
 * reloads the activity's data.
 */
package activity

import app.UserCache
import bean.HttpResult
import bean.UserBean
import utils.LogUtils

// 更新用户信息
suspend fun TrsFirmBargainActivity.updateUserInfo(result: HttpResult<UserBean>) {
    // Only code 1 counts as success, and any other code or null data skips both saving and
    // reloading.
    if (result.code == 1) {
        result.data?.let {
            UserCache.saveTrsAccountPwdCheck(
                trsAccountId = accountName,
                check = it.isCheckTradePass
            )
            UserCache.saveTrsAccountPwdSet(
                trsAccountId = accountName,
                set = it.isSetTradePass
            )
            LogUtils.log("TradeFragment,1 全球融资账户设置过交易密码吗？it.isSetTradePass=" + it.isSetTradePass)
            LogUtils.log("TradeFragment,2 全球融资账户今天验证过交易密码吗？it.isCheckTradePass=" + it.isCheckTradePass)
            // Counters reload only after both flags are saved for accountName.
            reloadData()
        }
    }
}
