/*
 * Marks load-more failed on newsAdapter if isRefresh is true, else noticeAdapter.
 */
package fragment

internal fun NewsListFragment.handleLoadMoreFail(isRefresh: Boolean) {
    if (isRefresh) {
        newsAdapter.loadMoreModule.loadMoreFail()
    } else {
        noticeAdapter.loadMoreModule.loadMoreFail()
    }
}
