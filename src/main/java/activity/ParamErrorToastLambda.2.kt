/*
 * Invoking it logs the fixed text "param error" through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

/**
 * 错误提示：参数错误。
 */
class ParamErrorToastLambda {
    operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
