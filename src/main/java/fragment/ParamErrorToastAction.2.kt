/*
 * Writes the fixed text "param error" to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

internal suspend fun paramErrorToastAction() {
    CommonUtils.logDebug("param error")
}
