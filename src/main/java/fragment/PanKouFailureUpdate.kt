package fragment

// Updates pan kou view when request fails
internal fun updatePanKouFailure(fragment: StockDetailFragment): Unit {
    // Only an attached view is told of the failure; otherwise nothing happens.
    if (fragment.panKouView?.isAttachedToWindow != true) return
    fragment.panKouView?.setHttpFailed()
}
