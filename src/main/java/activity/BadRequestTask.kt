/*
 * Logs a fixed debug message for a parameter error and does nothing else.
 */
package activity

import utils.CommonUtils

fun badRequestTask() {
    CommonUtils.logDebug("param error")
}
