package fragment

import utils.CommonUtils

/**
 * Despite the name, this only passes the message to CommonUtils.logDebug.
 */
internal fun showMessage(message: String) = CommonUtils.logDebug(message)
