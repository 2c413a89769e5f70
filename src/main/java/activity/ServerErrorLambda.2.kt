/*
 * Writes a fixed debug log, and ApiCallLambda calls it for code 500.
 */
package activity

import utils.CommonUtils

internal class ServerErrorLambda {
    fun invoke() =CommonUtils.logDebug("server error")
}
