/*
 * Both variants, the public one taking nullable text and the internal suspending one taking
 * non-null text, forward it to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

fun ShowMessageAction(message: String?) {
    CommonUtils.logDebug(message)
}

internal suspend fun showMessageAction(msg: String) {
    CommonUtils.logDebug(msg)
}
