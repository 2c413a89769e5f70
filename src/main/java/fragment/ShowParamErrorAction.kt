/*
 * Suspending action that passes the fixed text "param error" to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun ShowParamErrorAction() {
    CommonUtils.logDebug("param error")
}
