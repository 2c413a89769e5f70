/*
 * Wraps one message and passes it to CommonUtils.logDebug when run.
 */
package activity

import utils.CommonUtils

class LogMessageAction(private val msg: String) {
  fun run() {
    CommonUtils.logDebug(msg)
  }
}
