/*
 * Writes a result's msg field to the common debug log.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

internal suspend fun logResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
