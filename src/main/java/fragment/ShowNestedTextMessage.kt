/*
 * Logs the given message through CommonUtils.logDebug and shows nothing.
 */
package fragment

import utils.CommonUtils

suspend fun IpoDetailFragment.ShowNestedTextMessage(message: String){

    CommonUtils.logDebug(message)
}
