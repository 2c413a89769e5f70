/*
 * Public and internal wrappers that forward text to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

fun ShowText(msg: String) {
    CommonUtils.logDebug(msg)
}

internal fun showText(text: String) = CommonUtils.logDebug(text)
