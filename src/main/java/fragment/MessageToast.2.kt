package fragment

import utils.CommonUtils

/**
 * Reached for unlisted codes with a non-null message; it only logs it.
 */
suspend fun MessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
