/*
 * Passes the page result's msg field to CommonUtils.logDebug for NewsListFragment.
 */
package fragment

import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import utils.CommonUtils

internal fun NewsListFragment.showResultMsgToast(result: HttpResult<PageListBean<NewsBean>>) {
    CommonUtils.logDebug(result.msg)
}
