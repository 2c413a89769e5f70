/*
 * Logs a fixed "server error" debug line from any BaseActivity.
 */
package base

import utils.CommonUtils

fun BaseActivity<*>.logServerError() {
    CommonUtils.logDebug("server error")
}
