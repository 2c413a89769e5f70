package fragment

/**
 * page is left unchanged, so a retry requests the same page again.
 */
suspend fun PaymentRecordPageFragment.pageLoadFailure() {
    if (page == 1) {
        binding.F.onSuccess()
        switchCallback.onRefreshFinished(false)
    } else {
        adapter.loadMoreModule.loadMoreFail()
    }
}
