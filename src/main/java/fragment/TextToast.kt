package fragment

import utils.CommonUtils

/**
 * Only passes str to CommonUtils.logDebug; nothing else happens here.
 */
private fun textToast(str: String) {
    CommonUtils.logDebug(str)

}
