/*
 * Sends the fixed text "param error" to CommonUtils.logDebug on each run.
 */
package activity

import utils.CommonUtils

class LogParamErrorAction {
  fun run() {
    CommonUtils.logDebug("param error")
  }
}
