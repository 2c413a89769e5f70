/*
 * Sends the fixed text "param error" to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

fun ParamErrorToastFunction() {
    CommonUtils.logDebug("param error")
}
