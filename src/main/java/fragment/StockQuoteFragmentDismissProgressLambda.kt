/*
 * Returns a coroutine block that closes the given fragment's progress dialog when invoked.
 */
package fragment

import kotlinx.coroutines.CoroutineScope

internal fun dismissProgressLambda(fragment: StockQuoteFragment): suspend CoroutineScope.() -> Unit = { fragment.dismissProgressDialog() }
