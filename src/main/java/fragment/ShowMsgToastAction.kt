/*
 * Passes the message, which may be null, to CommonUtils debug logging.
 */
package fragment

import utils.CommonUtils

suspend fun showMsgToastAction(msg: String?) {
    CommonUtils.logDebug(msg)
}
