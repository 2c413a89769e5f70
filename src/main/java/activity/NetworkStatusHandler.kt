/*
 * Invoking it passes the held HttpResult's msg to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

class NetworkStatusHandler(
    private val result: HttpResult<*>
) {

    operator fun invoke() = CommonUtils.logDebug(result.msg)
}
