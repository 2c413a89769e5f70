/*
 * Passes only the msg of an HttpResult to CommonUtils.showToast.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun ShowResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.showToast(result.msg)
}
