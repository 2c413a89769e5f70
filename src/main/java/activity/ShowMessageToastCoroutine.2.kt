package activity

import utils.CommonUtils

/**
 * Despite the name, this only hands msg to CommonUtils.logDebug.
 */
suspend fun ShowMessageToastCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
