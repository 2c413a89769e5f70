/*
 * Forwards the logout popup's confirmation to the fragment's trade account logout.
 */
package fragment

import popWindow.LogoutPopWindow

internal class LogoutConfirmCallback(
    private val tradeFragment: TradeFragment2
) : LogoutPopWindow.LogoutCallback {
    override fun onConfirm() {
        tradeFragment.logoutTradeAccount()
    }
}
