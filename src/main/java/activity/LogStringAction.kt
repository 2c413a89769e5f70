/*
 * Stores one string and forwards it to CommonUtils.logDebug when run.
 */
package activity

import utils.CommonUtils

class LogStringAction(private val msg: String) {
  fun run() {
    CommonUtils.logDebug(msg)
  }
}
