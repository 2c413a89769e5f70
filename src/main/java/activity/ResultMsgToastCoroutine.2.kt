/*
 * run passes the HTTP result's msg field to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

class ResultMsgToastCoroutine(private val result: HttpResult<*>) {
    
    fun run() {
        CommonUtils.logDebug(result.msg)
    }
}
