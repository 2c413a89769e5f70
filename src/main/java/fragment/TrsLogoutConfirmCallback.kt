/*
 * Forwards the TRS logout popup's confirm action to the fragment's TRS account logout.
 */
package fragment

import popWindow.TrsLogoutPopWindow

internal class TrsLogoutConfirmCallback(
    private val tradeFragment: TradeFragment2
) : TrsLogoutPopWindow.LogoutListener {
    override fun confirm() {
        tradeFragment.logoutTrsAccount()
    }
}
