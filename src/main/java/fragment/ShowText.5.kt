package fragment

import utils.CommonUtils

/**
 * logoutWithMessage calls this on the main thread; it only logs.
 */
internal fun showText(text: String) = CommonUtils.logDebug(text)
