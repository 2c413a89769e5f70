/*
 * A singleton function object that builds a new StockTRSJrddAdapter(null, 1) on every invoke.
 */
package activity

import adapter.StockTRSJrddAdapter

/**
 * 创建 StockTRSJrddAdapter 的工厂
 */
internal object StockAdapterFactory2 : () -> StockTRSJrddAdapter {
    override fun invoke(): StockTRSJrddAdapter {
        return StockTRSJrddAdapter(null, 1)
    }
}
