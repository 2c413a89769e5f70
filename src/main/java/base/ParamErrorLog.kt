/*
 * Logs a fixed "param error" debug line from any BaseActivity.
 */
package base

import utils.CommonUtils

fun BaseActivity<*>.logParamError() {
    CommonUtils.logDebug("param error")
}
