/*
 * Supplies fresh StockDqccAdapter instances, built with a null argument, through one shared
 * factory.
 */
package fragment

import adapter.StockDqccAdapter

internal class DqccAdapterFactory : () -> StockDqccAdapter {
    override fun invoke(): StockDqccAdapter = StockDqccAdapter(null)

    companion object {
        val instance = DqccAdapterFactory()
    }
}
