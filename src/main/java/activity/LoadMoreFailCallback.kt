/*
 * Routes a load failure to the list on page one, otherwise to load-more.
 */
package activity

fun WarrantsCenterActivity.loadMoreFailCallback() {
    if (page == 1) {
        getBindingView().warrantsList.onFail()
    } else {
        warrantsAdapter.loadMoreModule.loadMoreFail()
    }
}
