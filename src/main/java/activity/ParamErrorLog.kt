/*
 * Writes a fixed parameter-error line to the common debug log.
 */
package activity

import utils.CommonUtils

internal suspend fun logParamError() {
    CommonUtils.logDebug("param error")
}
