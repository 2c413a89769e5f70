/*
 * Hides the progress dialog first, then refreshes once only when the result code equals 1.
 */
package activity

import bean.HttpResult

/**
 * 关闭进度对话框，结果码为 1 时重启任务
 * 参数：result - 结果对象
 */
suspend fun OptionLandActivity.DismissDialogAndRestartTask(
    result: HttpResult<Any>
) {
    dismissProgressDialog()

    if (result.code == 1) {
        onRefreshOnce()
    }
}
