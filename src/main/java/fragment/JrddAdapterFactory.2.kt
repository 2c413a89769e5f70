/*
 * Supplies a new StockTRSJrddAdapter, built with null, on every invoke.
 */
package fragment

import adapter.StockTRSJrddAdapter

internal object JrddAdapterFactory : () -> StockTRSJrddAdapter {
    override fun invoke(): StockTRSJrddAdapter = StockTRSJrddAdapter(null)
}
