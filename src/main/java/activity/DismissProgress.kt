package activity

/**
 * Suspending wrapper that only calls dismissProgressDialog on this activity.
 */
private suspend fun TrsFirmBargainActivity.DismissProgress() {
    dismissProgressDialog()
}
