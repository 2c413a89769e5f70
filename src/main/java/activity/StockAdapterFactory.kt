/*
 * Creates a new StockJrddAdapter on each call.
 */
package activity

import adapter.StockJrddAdapter

internal fun createStockAdapter(): StockJrddAdapter = StockJrddAdapter()
