/*
 * Marks the queue view failed only if it exists and is attached to a window.
 */
package fragment

suspend fun queueFailureUpdate(fragment: StockDetailFragment) {
    if (fragment.queueView != null) {
        if (fragment.queueView?.isAttachedToWindow == true) {
            fragment.queueView?.setHttpFailed()
        }
    }
}
