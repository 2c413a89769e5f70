/*
 * Sends the given text unchanged to the shared debug logger.
 */
package activity

import utils.CommonUtils

private fun LogText(text: String) {
    CommonUtils.logDebug(text)
}
