/*
 * Writes the given string to the debug log from an activity.
 */
package base

import utils.CommonUtils

fun BaseActivity<*>.logString(s: String) {
    CommonUtils.logDebug(s)
}
