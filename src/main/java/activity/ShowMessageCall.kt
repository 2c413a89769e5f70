/*
 * Writes the given message to the debug log instead of displaying it.
 */
package activity

import utils.CommonUtils

/**
 * 弹窗提示
 */
internal fun ShowMessageCall(msg: String) {
    CommonUtils.logDebug(msg)
}
