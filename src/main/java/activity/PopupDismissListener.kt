/*
 * When the popup closes, collapses the expanded account view in the activity's binding.
 */
package activity

import razerdp.basepopup.BasePopupWindow

internal class PopupDismissListener(private val activity: LoginCounterActivity): BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.getBindingView().accountView.collapseExpand()
    }
}
