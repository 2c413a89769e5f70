/*
 * Writes the result's msg to the debug log through CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

internal suspend fun resultMessageToastAction(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}
