/*
 * Invoking it logs the fixed text "server error" through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

/**
 * 错误提示：服务器错误。
 */
class ServerErrorToastLambda {
    operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
