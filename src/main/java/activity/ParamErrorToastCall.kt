/*
 * Only writes a debug log line for a parameter error.
 */
package activity

import utils.CommonUtils

/**
 * http 参数错误
 * */
internal fun ParamErrorToastCall() {
    CommonUtils.logDebug("param error")
}
