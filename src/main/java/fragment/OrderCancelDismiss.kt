/*
 * Hides the fragment's progress dialog when an order cancellation does not succeed.
 */
package fragment

suspend fun orderCancelDismiss(fragment: TradeTRSAccountFragment) {
    fragment.dismissProgressDialog()
}
