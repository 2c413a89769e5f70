/*
 * Clears the input of the activity's trade password window, then dismisses that window.
 */
package activity

fun reloadTradeDataTask(activity: TrsFirmBargainActivity) {
    activity.tradePassWindow.value.clearInput()
    activity.tradePassWindow.value.dismiss()
}
