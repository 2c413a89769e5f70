/*
 * Shows an HttpResult's msg; the login request uses it for code 4000.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun MsgLogCoroutine(t: HttpResult<*>) {
    CommonUtils.showMessage(t.msg)
}
