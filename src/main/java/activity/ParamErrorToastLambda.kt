/*
 * Records a parameter error as a fixed debug log message only.
 */
package activity

import utils.CommonUtils

suspend fun ParamErrorToastLambda() {
    CommonUtils.logDebug("param error")
}
