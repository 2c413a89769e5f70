/*
 * Sends the fixed text "server error" to CommonUtils.logDebug on each run.
 */
package activity

import utils.CommonUtils

class LogServerErrorAction {
  fun run() {
    CommonUtils.logDebug("server error")
  }
}
