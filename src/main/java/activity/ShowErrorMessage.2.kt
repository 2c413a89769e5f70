/*
 * Passes the message only to CommonUtils.logDebug; nothing here displays it.
 */
package activity

import utils.CommonUtils

suspend fun  ShowErrorMessage(s: String ) {
    CommonUtils.logDebug(s)
}
