/*
 * Passes the result's msg, which may be null, to CommonUtils debug logging.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

suspend fun showHttpMessageAction(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
