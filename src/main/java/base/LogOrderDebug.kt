/*
 * Passes the message unchanged to CommonUtils.logDebug, which the result handlers use.
 */
package base

import utils.CommonUtils

/**
 * 调试日志输出
 */
internal fun BaseActivity<*>.logOrderDebug(message: String) {
    CommonUtils.logDebug(message)
}
