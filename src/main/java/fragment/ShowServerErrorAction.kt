/*
 * Suspending action that passes the fixed text "server error" to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun ShowServerErrorAction() {
    CommonUtils.logDebug("server error")
}
