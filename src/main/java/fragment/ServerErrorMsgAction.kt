/*
 * Reports a server error by passing a fixed message to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

fun ServerErrorMsgAction() {
    CommonUtils.logDebug("server error")
}
