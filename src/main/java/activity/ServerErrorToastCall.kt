/*
 * Only writes a debug log line for a server error.
 */
package activity

import utils.CommonUtils

/**
 * http 服务器错误
 * */
internal fun ServerErrorToastCall() {
    CommonUtils.logDebug("server error")
}
