/*
 * Suspending callable that dismisses the trade fragment's progress dialog.
 */
package fragment

internal class DismissDialogLambda(private val fragment: TradeFragment3) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
