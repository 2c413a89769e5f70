/*
 * Handles a parameter error by writing a debug log and nothing else.
 */
package activity

import utils.CommonUtils

fun BadRequestHandler() {
    CommonUtils.logDebug("param error")
}
