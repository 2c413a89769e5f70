/*
 * Marks the adapter's current load-more attempt as failed.
 */
package fragment

/**
 * [请求页失败]
 */
internal fun IpoListFragment.ShowLoadMoreFailure() {
    adapter.loadMoreModule.loadMoreFail()
}
