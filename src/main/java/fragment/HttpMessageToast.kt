/*
 * Writes the message carried by a paged trade-record HTTP result to the debug log.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import utils.CommonUtils

suspend fun TradeTRSAccountFragment.HttpMessageToast(result: HttpResult<PageListBean<TradeRecordBean>>) {
    CommonUtils.logDebug(result.msg)
}
