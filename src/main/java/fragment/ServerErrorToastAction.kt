/*
 * Writes the fixed text "server error" to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

internal suspend fun serverErrorToastAction() {
    CommonUtils.logDebug("server error")
}
