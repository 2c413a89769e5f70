/*
 * Writes a response's msg to the debug log. Unlike the other helpers, this msg may be null.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

suspend fun SearchActivity.ToastResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
