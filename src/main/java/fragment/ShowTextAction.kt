/*
 * Suspending action that hands the given non-null text to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun ShowTextAction(text: String) {
    CommonUtils.logDebug(text)
}
