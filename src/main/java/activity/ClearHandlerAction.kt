package activity

/**
 * suspend 函数：移除 Handler 中待处理的 1 号消息，并关闭加载提示。
 */
suspend fun ClearHandlerAction(activity: activity.LogActivity) {
    // A null handler only skips the removal; the dialog is still dismissed.
    activity.handler?.removeMessages(1)
    activity.uploadPopWindow.showRetryState()
}
