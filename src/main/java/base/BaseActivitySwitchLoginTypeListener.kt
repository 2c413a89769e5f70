package base

import activity.GesturePasswordActivity
import android.os.Bundle
import popWindow.SwitchLoginTypePopWindow

/**
 * Handles the choice made in the login type switch window.
 *
 * @property window the window that reports the choice
 * @property activity the activity that acts on the choice
 */
class BaseActivitySwitchLoginTypeListener(
    val window: SwitchLoginTypePopWindow,
    val activity: BaseActivity<*>
) : SwitchLoginTypePopWindow.LoginTypeListener {

    /**
     * The window is closed whether the choice is cancelled or confirmed.
     */
    override fun cancel() {
        window?.dismiss()
    }

    override fun confirm(type: Int) {
        window?.dismiss()
        // Type 1 calls setFaceOrTouch, type 2 opens GesturePasswordActivity with "type" set to 1
        // and keeps this screen; other values only close the window.
        when (type) {
            1 -> activity?.setFaceOrTouch()
            2 -> {
                val intent = Bundle()
                intent.putInt("type", 1)
                activity?.baseStartActivity(GesturePasswordActivity::class.java, intent, false)
            }

        }
    }
}
