/*
 * Shows the message carried in an HttpResult as a toast through ToastUtil.
 */
package activity

import bean.HttpResult

import utils.ToastUtil

suspend fun ResultMessageToast(result: HttpResult<*>) {
    ToastUtil.show(result.msg)
}
