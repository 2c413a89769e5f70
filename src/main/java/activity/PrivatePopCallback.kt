package activity

import popWindow.PrivatePopWindow

internal class PrivatePopCallback(
    private val window: PrivatePopWindow,
    private val activity: LoginActivity,
) : PrivatePopWindow.ConfirmCallback {
    override fun onConfirm() {
        window.dismiss()
        // The box is ticked before checkAndLoginOf(activity, 0) runs, so that call sees it
        // checked.
        LoginActivity.getBindingOf(activity).privacyCheckBox.isChecked = true
        LoginActivity.checkAndLoginOf(activity, 0)
    }

    override fun cancel() {
        window.dismiss()
    }
}
