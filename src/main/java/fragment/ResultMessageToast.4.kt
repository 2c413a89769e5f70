package fragment

import bean.HttpResult
import utils.CommonUtils

/**
 * Logs the result's msg at debug level; nothing is displayed.
 */
suspend fun ResultMessageToast(result: HttpResult<*>){
    CommonUtils.logDebug(result.msg)
}
