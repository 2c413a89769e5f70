/*
 * Only passes the fixed text "param error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun MainActivity.paramError() {
    CommonUtils.logDebug("param error")
}
