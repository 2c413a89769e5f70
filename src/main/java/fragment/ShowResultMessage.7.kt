/*
 * Logs an HttpResult's msg, whatever its data type, via CommonUtils.logDebug.
 */
package fragment

import bean.HttpResult
import utils.CommonUtils

internal fun showResultMessage(result: HttpResult<*>): Unit = CommonUtils.logDebug(result.msg)
