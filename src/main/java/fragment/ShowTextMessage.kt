/*
 * Logs msg through CommonUtils.logDebug; ApiCallCoroutine uses it for codes without a dedicated
 * branch.
 */
package fragment

import utils.CommonUtils

suspend fun IpoDetailFragment.ShowTextMessage(msg: String) {

    CommonUtils.logDebug(msg)

}
