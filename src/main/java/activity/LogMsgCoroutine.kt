/*
 * Shows the given text through CommonUtils.showMessage on whatever dispatcher the caller chose.
 */
package activity

import utils.CommonUtils

suspend fun LogMsgCoroutine(msg: String) {
    CommonUtils.showMessage(msg)
}
