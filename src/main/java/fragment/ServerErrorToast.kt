/*
 * Reports a "server error" message through CommonUtils. serverErrorToast and
 * OptionFragment.ServerErrorToast call showToast, while the remaining variants, including the
 * suspend one, call logDebug.
 */
package fragment

import utils.CommonUtils

internal fun NewsListFragment.showServerErrorToast() {
    CommonUtils.logDebug("server error")
}

fun ServerErrorToast() {
    CommonUtils.logDebug("server error")
}

fun serverErrorToast() {
    CommonUtils.showToast("server error")
}

internal fun showServerErrorToast() {
    CommonUtils.logDebug("server error")
}

fun OptionFragment.ServerErrorToast() {
    CommonUtils.showToast("server error")
}

suspend fun TradeTRSAccountFragment.ServerErrorToast() {
    CommonUtils.logDebug("server error")
}
