/*
 * Same as showMessageTask: the receiver string goes to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

suspend fun String.showTextTask() {
    CommonUtils.logDebug(this)
}
