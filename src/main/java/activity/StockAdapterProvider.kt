/*
 * Factory function returning a new StockTRSDqccAdapter on every invocation.
 */
package activity

import adapter.StockTRSDqccAdapter

internal object StockAdapterProvider : () -> StockTRSDqccAdapter {
    override fun invoke() = StockTRSDqccAdapter()
}
