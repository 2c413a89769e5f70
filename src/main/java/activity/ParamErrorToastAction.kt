/*
 * Reports a parameter error by writing a debug log line only.
 */
package activity

import utils.CommonUtils

fun paramErrorToastAction() {
    CommonUtils.logDebug("param error")
}
