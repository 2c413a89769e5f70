/*
 * Dismisses the given fragment's progress dialog; the scope argument goes unused.
 */
package fragment

import kotlinx.coroutines.CoroutineScope

class DismissProgressLambda(
    private val fragment: TradeFragment2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.dismissProgressDialog()
    }
}
