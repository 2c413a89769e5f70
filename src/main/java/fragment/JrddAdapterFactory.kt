/*
 * Supplies fresh StockJrddAdapter instances, built with a null argument, through one shared
 * factory.
 */
package fragment

import adapter.StockJrddAdapter

internal class JrddAdapterFactory : () -> StockJrddAdapter {
    override fun invoke(): StockJrddAdapter = StockJrddAdapter(null)

    companion object {
        val instance = JrddAdapterFactory()
    }
}
