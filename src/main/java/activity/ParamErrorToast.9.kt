/*
 * Sends a fixed parameter-error message to the debug log helper.
 */
package activity

import utils.CommonUtils

private suspend fun ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
