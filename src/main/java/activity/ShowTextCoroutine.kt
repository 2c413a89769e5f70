/*
 * Passes the given text straight to the debug logging helper, nothing more.
 */
package activity

import utils.CommonUtils

/**
 * 显示文本
 */
suspend fun ShowTextCoroutine(text: String) {
    CommonUtils.logDebug(text)
}
