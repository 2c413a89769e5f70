/*
 * Logs the given message through the common debug logger.
 */
package activity

import utils.CommonUtils

suspend fun StringMsgToastLambda(msg: String) {
    CommonUtils.logDebug(msg)
}
