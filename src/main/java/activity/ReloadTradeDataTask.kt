package activity

fun reloadTradeDataTask(activity: TrsFirmBargainActivity) {
    // Resets and hides as on the success path, but records no password check.
    TrsFirmBargainActivity.getTradePassPopWindow(activity).reset()
    TrsFirmBargainActivity.getTradePassPopWindow(activity).hide()
}
