/*
 * Only forwards the text to CommonUtils.logDebug, and no toast is built here.
 */
package activity

import utils.CommonUtils

fun MainActivity.showToast(it: String) {
    CommonUtils.logDebug(it)
}
