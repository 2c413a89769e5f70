/*
 * Confirming the logoff popup retries login through checkAndLogin(1), and cancelling does nothing.
 */
package activity

import popWindow.LogoffLoginPopWindow

internal class LogoffPopCallback(private val activity: LoginActivity) : LogoffLoginPopWindow.LoginCallback {
    override fun onConfirm() {
        activity.checkAndLogin(1)
    }

    override fun cancel() = Unit
}
