/*
 * Only dismisses the progress dialog after an unsuccessful order request.
 */
package fragment

internal fun PortfolioFragment.handleOrderFailure() {
    dismissProgressDialog()
}
