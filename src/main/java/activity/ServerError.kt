/*
 * Only passes the fixed text "server error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun MainActivity.serverError() {
    CommonUtils.logDebug("server error")
}
