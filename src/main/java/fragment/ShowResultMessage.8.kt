package fragment

import bean.HttpResult
import utils.CommonUtils

/**
 * Logs only the message of result; its code and data go unused.
 */
private suspend fun ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)

}
