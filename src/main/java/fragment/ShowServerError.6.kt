/*
 * Logs a fixed server-error message through CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

internal fun showServerError() = CommonUtils.logDebug("server error")
