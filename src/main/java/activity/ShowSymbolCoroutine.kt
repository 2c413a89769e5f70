package activity

/**
 * 显示股票代码
 */
suspend fun ShowSymbolCoroutine(activity: StockDetailLandActivity) {
    val stockById = activity.stockDetails
    // With no stock details, the symbol view keeps whatever text it already had.
    if (stockById != null) {
        activity.getBindingView().turnoverText.text = stockById.symbol
    }
}
