/*
 * Failure on page 1 reports onSwitch(false); later pages mark load-more failed, and page stays
 * unchanged.
 */
package fragment

suspend fun WarrantsFragment.pageLoadFailure() {
    if (page == 1) {
        getBindView().warrants.onSuccess()
        switchCallback.onSwitch(false)
    } else {
        adapter.loadMoreModule.loadMoreFail()
    }
}
