/*
 * Logs the msg field of any HTTP result through the debug logger.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

private fun LogResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
