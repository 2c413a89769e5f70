/*
 * Supplies a new StockTRSDqccAdapter, built with null, on every invoke.
 */
package fragment

import adapter.StockTRSDqccAdapter

internal object DqccAdapterFactory : () -> StockTRSDqccAdapter {
    override fun invoke(): StockTRSDqccAdapter = StockTRSDqccAdapter(null)
}
