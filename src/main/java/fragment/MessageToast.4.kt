package fragment

import utils.CommonUtils

/**
 * Logs the given text at debug level instead of displaying it.
 */
suspend fun MessageToast(msg:String){
    CommonUtils.logDebug(msg)
}
