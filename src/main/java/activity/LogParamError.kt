/*
 * Logs a fixed parameter-error text through the shared debug logger.
 */
package activity

import utils.CommonUtils

private fun LogParamError() {
    CommonUtils.logDebug("param error")
}
