/*
 * Writes a fixed debug log line for a parameter error.
 */
package fragment

import utils.CommonUtils

internal suspend fun IpoDetailFragment.ParamErrorLambda() {
    CommonUtils.logDebug("param error")
}
