/*
 * Cancels pending message 1 on the handler, switches the upload popup to its retry state, then
 * shows the exception's message.
 */
package activity

import net.ApiException
import utils.ToastHelper

/**
 * suspend 函数：移除 Handler 中待处理的 1 号消息，关闭加载提示，并显示错误信息。
 */
suspend fun ClearHandlerErrorAction(
    activity: activity.LogActivity,
    it: ApiException,
) {
    activity.handler?.removeMessages(1)
    activity.uploadPopWindow.showRetryState()
    ToastHelper.show(it.message)
}
