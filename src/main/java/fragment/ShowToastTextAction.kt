/*
 * Passes the text, which may be null, to CommonUtils debug logging.
 */
package fragment

import utils.CommonUtils

suspend fun showToastTextAction(text: String?) {
    CommonUtils.logDebug(text)
}
