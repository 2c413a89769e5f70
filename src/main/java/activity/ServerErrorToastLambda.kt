/*
 * Records a server error as a fixed debug log message only.
 */
package activity

import utils.CommonUtils

suspend fun ServerErrorToastLambda() {
    CommonUtils.logDebug("server error")
}
