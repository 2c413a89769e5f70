/*
 * Passes the given message to CommonUtils.logDebug and does nothing else.
 */
package fragment

import utils.CommonUtils

internal fun showMessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
