/*
 * Shows a result's server-provided message as a toast through CommonUtils.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal fun showHttpResultMessage(httpResult: HttpResult<*>) {
    // 服务器返回定义错误
    CommonUtils.showToast(httpResult.msg)
}
