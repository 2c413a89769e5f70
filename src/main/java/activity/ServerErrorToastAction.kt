/*
 * Reports a server error by writing a debug log line only.
 */
package activity

import utils.CommonUtils

fun serverErrorToastAction() {
    CommonUtils.logDebug("server error")
}
