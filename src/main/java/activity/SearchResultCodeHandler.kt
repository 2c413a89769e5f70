/*
 * Reacts to a search HTTP result; any code other than 1 is ignored.
 */
package activity

import bean.HttpResult

/**
 * 结果码为 1 时交给 activity 重新加载搜索页。
 */
suspend fun SearchResultCodeHandler(result: HttpResult<Any>, activity: SearchActivity) {
    if (result.code == 1) {
        activity.loadSearchPage()
    }
}
