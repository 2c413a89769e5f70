/*
 * Supplies a fresh SearchHotStockAdapter, built with null, on every invocation of the provider.
 */
package activity

import adapter.SearchHotStockAdapter

/**
 * 创建 SearchHotStockAdapter。
 */
internal object SearchHotStockAdapterProvider : () -> SearchHotStockAdapter {
    override fun invoke(): SearchHotStockAdapter = SearchHotStockAdapter(null)
}
