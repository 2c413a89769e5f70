/*
 * Passes the message, which may be null, to CommonUtils.logDebug on the main thread.
 */
package activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils

suspend fun SMSCodeActivity.showErrorMessageCoroutine(message: String?) {
    withContext(Dispatchers.Main) {
        CommonUtils.logDebug(message)
    }
}
