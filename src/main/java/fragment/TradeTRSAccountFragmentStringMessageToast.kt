/*
 * Writes the given message string to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

suspend fun TradeTRSAccountFragment.StringMessageToast(message: String) {
    CommonUtils.logDebug(message)
}
