package fragment

import bean.HttpResult

import utils.CommonUtils

/**
 * Passes result.msg as it is, so a null msg reaches logDebug.
 */
suspend fun ResultMessageToast(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
