/*
 * Handles the account-switch dialog. Cancel does nothing. Confirm with a non-empty account id
 * either switches the activity to that account (type 4) or starts its trade-login check (type 2).
 */
package activity

import app.UserCache
import views.decoration.util.ViewUtil

internal class AccountSwitchCallback(private val activity: TrsFirmBargainActivity) : ViewUtil.OnAccountSwitch {
    override fun onCancel() {
    }

    override fun onSure(i: Int, accountId: String) {
        if (accountId.isNotEmpty() && i == 4) {
            val newTradeToken = UserCache.getTrsUserToken(accountId)
            // Without a cached token for the account, the confirm is dropped and no switch
            // happens.
            if (newTradeToken.isNotEmpty()) {
                activity.setTradeMode(4, accountId)
                ViewUtil.switchCurrentTradeLoginAccount(i, accountId, true)
                activity.checkInvestmentScope();

                activity.onResume();
                activity.switchTab(activity.getBindingView().tabBar.currentTab)
            }

        } else if (accountId.isNotEmpty() && i == 2) {
            activity.checkTradeLogin(accountId);
        }
    }

}
