/*
 * Only clears TradeFragment's loading flag, leaving chart and handler untouched.
 */
package fragment

suspend fun TradeFragment.resetRefreshTask() {
    loading = false
}
