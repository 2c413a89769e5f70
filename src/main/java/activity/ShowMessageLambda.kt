/*
 * Logs the given text, which LogoutRedirectLambda passes from a result's msg.
 */
package activity

import utils.CommonUtils

internal class ShowMessageLambda(val message :String) {
    fun invoke() = CommonUtils.logDebug(message)
}
