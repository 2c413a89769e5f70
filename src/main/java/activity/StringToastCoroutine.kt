/*
 * Extension on a nullable String that passes its receiver, null included, to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun String?.StringToastCoroutine() {
    CommonUtils.logDebug(this)
}
