package activity

import popWindow.OrderSimulatePopWindow

/**
 * Closes the order window and submits the order when it is confirmed.
 */
class OrderConfirmListener(
    private val menuWindow: OrderSimulatePopWindow,
    private val activity: SimulateFirmBargainActivity
) : OrderSimulatePopWindow.OnConfirmListener {
    override fun onConfirm() {
        // The window is dismissed first, so it is closed even if submitting throws.
        menuWindow.dismiss()
        SimulateFirmBargainActivity.submitOrderStatic(activity)
    }
}
