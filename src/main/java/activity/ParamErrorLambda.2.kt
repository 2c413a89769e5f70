/*
 * Writes a fixed debug log, and ApiCallLambda calls it for code 400.
 */
package activity

import utils.CommonUtils

internal class ParamErrorLambda {
    fun invoke() = CommonUtils.logDebug("param error")
}
