/*
 * Logs a fixed parameter-error message through CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

internal fun showParamError() = CommonUtils.logDebug("param error")
