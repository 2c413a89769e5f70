/*
 * Logs the msg text of an HTTP result at debug level.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

/**
 * @param it 返回消息
 */
fun TrsFirmBargainActivity.logResultMessage(it: HttpResult<*>) {
    CommonUtils.logDebug(it.msg)
}
