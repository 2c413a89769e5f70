/*
 * Links the pattern-lock popup to LoginCounterActivity. Success auto-fills the saved account, and
 * cancel dismisses the popup.
 */
package activity

import popWindow.PatternLockerPopWindow

internal class PatternLockerListener(
    private val window: PatternLockerPopWindow,
    private val activity: LoginCounterActivity
) : PatternLockerPopWindow.Callback {
    override fun onSuccess() {
        activity.autoFillSavedAccount()
    }
    override fun onCancel() {
        window.dismiss()
    }
}
