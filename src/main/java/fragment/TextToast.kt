package fragment

import utils.CommonUtils

/**
 * Only passes message to CommonUtils.logDebug; nothing else happens here.
 */
private fun textToast(message: String) {
    CommonUtils.logDebug(message)

}
