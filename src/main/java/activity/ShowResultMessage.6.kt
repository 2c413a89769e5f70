/*
 * Passes the msg of the given HttpResult to CommonUtils.logDebug.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

class ShowResultMessage(private val result: HttpResult<*>) {
    fun run() {
        CommonUtils.logDebug(result.msg)
    }
}
