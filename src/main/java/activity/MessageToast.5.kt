package activity

import utils.CommonUtils

// error codes without their own handling that carry a message
internal class MessageToast(private val msg: String) {

    /**
     * Callers only build this when the result carries a non-null message.
     */
    suspend fun run() {
        CommonUtils.logDebug(msg)
    }

}
