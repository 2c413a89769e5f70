package activity

import utils.CommonUtils

/**
 * Forwards the non-null message text to CommonUtils.logDebug unchanged.
 */
suspend fun ToastOnlyLambda(it: String) {
    CommonUtils.logDebug(it)
}
