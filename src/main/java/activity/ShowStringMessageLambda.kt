/*
 * Logs the given text, which ApiCallLambda passes for unlisted codes.
 */
package activity

import utils.CommonUtils

internal class ShowStringMessageLambda(val message :String) {
    fun invoke() = CommonUtils.logDebug(message)
}
