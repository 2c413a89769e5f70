/*
 * Reports a "param error" message through CommonUtils. paramErrorToast and
 * OptionFragment.ParamErrorToast call showToast, while every other variant calls logDebug.
 */
package fragment

import utils.CommonUtils

internal fun NewsListFragment.showParamErrorToast() {
    CommonUtils.logDebug("param error")
}

fun ParamErrorToast() {
    CommonUtils.logDebug("param error")
}

fun paramErrorToast() {
    CommonUtils.showToast("param error")
}

internal fun showParamErrorToast() {
    CommonUtils.logDebug("param error")
}

fun OptionFragment.ParamErrorToast() {
    CommonUtils.showToast("param error")
}

suspend fun TradeTRSAccountFragment.ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
