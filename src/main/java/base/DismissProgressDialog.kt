/*
 * Closes the mDialogView popup only when it exists and is currently showing.
 */
package base

import razerdp.basepopup.BasePopupWindow

/**
 * 弹窗仍在显示时将其关闭
 */
suspend fun BaseActivity<*>.dismissProgressDialogOnMain() {
    val window: BasePopupWindow? = mDialogView
    if (window != null && window.isShowing) {
        mDialogView?.dismiss()
    }
}
