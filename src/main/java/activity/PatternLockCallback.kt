/*
 * Bridges the pattern-lock window to LoginTRSCounterActivity: success restores the saved password,
 * and cancel dismisses the window.
 */
package activity

import popWindow.PatternLockerPopWindow

class PatternLockCallback(
    private val window: PatternLockerPopWindow,
    private val activity: LoginTRSCounterActivity
) : PatternLockerPopWindow.Callback {

    override fun onSuccess() {
        activity.restoreSavedPassword()
    }

    override fun onCancel() {
        window.dismiss()
    }

}
