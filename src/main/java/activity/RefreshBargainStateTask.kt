/*
 * Closes the trade-password window and clears its input field.
 */
package activity

suspend fun TrsFirmBargainActivity.refreshBargainStateTask(activity: TrsFirmBargainActivity) {
    tradePassWindow.value.dismiss()
    tradePassWindow.value.clearInput()
}
