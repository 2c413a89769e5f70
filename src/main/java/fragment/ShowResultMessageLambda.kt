/*
 * Builds a coroutine block that writes the result's msg to the debug log.
 */
package fragment

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

fun showResultMessageLambda(result: HttpResult<*>): suspend CoroutineScope.() -> Unit = {
        CommonUtils.logDebug(result.msg)
    }
