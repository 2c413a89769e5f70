package activity

/**
 * 显示股票代码
 */
suspend fun ShowSymbolCoroutine(activity: StockDetailLandActivity) {
    val stockById = StockDetailLandActivity.getStockDetails(activity)
    // With no stock details, tvSymbol keeps whatever text it already had.
    if (stockById != null) {
        StockDetailLandActivity.getBindingView5(activity).tvSymbol.text = stockById.symbol
    }
}
