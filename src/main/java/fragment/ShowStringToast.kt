/*
 * Passes the given message, possibly null, to CommonUtils.logDebug and nothing else.
 */
package fragment

import utils.CommonUtils

internal suspend fun ShowStringToast(msg: String?) {
    CommonUtils.logDebug(msg)
}
