/*
 * Builds a new IPOFinanceRatioAdapter, passing null, each time it is invoked.
 */
package activity

import adapter.IPOFinanceRatioAdapter

internal object RatioAdapterFactory : Function0<IPOFinanceRatioAdapter> {
    override operator fun invoke(): IPOFinanceRatioAdapter {
        return IPOFinanceRatioAdapter(null)
    }
}
