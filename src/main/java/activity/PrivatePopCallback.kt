package activity

import popWindow.PrivatePopWindow

internal class PrivatePopCallback(
    private val window: PrivatePopWindow,
    private val activity: LoginActivity,
) : PrivatePopWindow.ConfirmCallback {
    override fun onConfirm() {
        window.dismiss()
        // The box is ticked before checkAndLogin(0) runs, so that call sees it
        // checked.
        activity.getBindingView().agreeCheckBox.isChecked = true
        activity.checkAndLogin(0)
    }

    override fun cancel() {
        window.dismiss()
    }
}
