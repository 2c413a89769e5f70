/*
 * Sends the message, which may be null, to the debug log only.
 */
package fragment

import utils.CommonUtils

fun MessageToast(msg: String?) {
    CommonUtils.logDebug(msg)
}
