package bean

/**
 * A security's detail page data. optionId and warnId are "0" when the stock is not in the
 * watchlist or has no alert; IPOInfo is set for new listings.
 */
class StockDetailsBean(var optionId: String?, var warnId: String?) : StockBaseBean() {
    var IPOInfo: IPOBean? = null
    var isSupportFinance: Boolean? = null
    var isSupportShort: Boolean? = null
}
