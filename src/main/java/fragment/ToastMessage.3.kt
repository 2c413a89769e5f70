package fragment

import utils.CommonUtils

/**
 * Same as MessageToast: the text is only logged at debug level.
 */
suspend fun ToastMessage(msg:String) {
    CommonUtils.logDebug(msg)
}
