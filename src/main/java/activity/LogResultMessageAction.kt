/*
 * Passes the wrapped HttpResult's msg to CommonUtils.logDebug on each run.
 */
package activity

import bean.HttpResult

import utils.CommonUtils

class LogResultMessageAction(private val result: HttpResult<*>) {
  fun run() {
    CommonUtils.logDebug(result.msg)
  }
}
