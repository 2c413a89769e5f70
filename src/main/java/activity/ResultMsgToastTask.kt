/*
 * Hands the msg field of the given HttpResult to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

class ResultMsgToastTask(private val result: HttpResult<*>) {
    fun run() {
        CommonUtils.logDebug(result.msg)
    }
}
