package fragment

import utils.CommonUtils

/**
 * Shows the message as a toast through CommonUtils.logDebug.
 */
internal fun showMessage(message: String) = CommonUtils.logDebug(message)
