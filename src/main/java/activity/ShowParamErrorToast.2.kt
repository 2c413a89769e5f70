/*
 * Sends the fixed text "param error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun ShowParamErrorToast() {
    CommonUtils.logDebug("param error")
}
