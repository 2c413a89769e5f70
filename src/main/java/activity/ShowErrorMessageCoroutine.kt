/*
 * Passes the result's msg, which may be null, to CommonUtils.logDebug and does nothing more.
 */
package activity

import bean.HttpResult
import bean.UserBean
import utils.CommonUtils

fun MainActivity.showErrorMessage(result: HttpResult<UserBean>) {
    CommonUtils.logDebug(result.msg)
}
