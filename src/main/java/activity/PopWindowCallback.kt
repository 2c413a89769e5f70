/*
 * Passes the popup's confirm action to the activity, so confirming submits the order.
 */
package activity

import popWindow.IPOSubDetailPopWindow

internal class PopWindowCallback(
    private val activity: IPOSubscribeActivity
) : IPOSubDetailPopWindow.ActionCallback {
    
    override fun onConfirm() {
        activity.submitOrder()
    }
}
