/*
 * Reports a parameter error by passing a fixed message to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

fun ParamErrorMsgAction() {
    CommonUtils.logDebug("param error")
}
