/*
 * Toasts the msg field of any HTTP result through CommonUtils.showToast.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

/**
 * 展示 result.msg。
 */
suspend fun ResultMessageToast(result: HttpResult<*>) {
    CommonUtils.showToast(result.msg)
}
