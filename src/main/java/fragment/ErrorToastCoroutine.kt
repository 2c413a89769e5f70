/*
 * Hands the given error message to CommonUtils.logDebug and nothing else.
 */
package fragment

import utils.CommonUtils

/**
 * 错误提示
 */
suspend fun ErrorToastCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
