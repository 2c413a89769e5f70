/*
 * A stateless factory used as a () -> StockDqccAdapter, where each call builds
 * StockDqccAdapter(null, 1).
 */
package activity

import adapter.StockDqccAdapter

internal object StockDqccAdapterFactory :
    () -> StockDqccAdapter {
    override fun invoke(): StockDqccAdapter {
        return StockDqccAdapter(null, 1)
    }
}
