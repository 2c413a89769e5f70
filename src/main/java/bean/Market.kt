package bean

/** The market section of the app's init config: allowed markets, quote nodes and defaults. */
data class Market(
    var allowMarketTypeList: List<AllowMarketType>?,
    var quoteNodeList: MutableList<NodeBean>?,
    var defaultSearchSecurityList: List<StockBaseBean>?,
    var diagnosisSharesInfo: DiagnosisSharesInfo?,
    var greyChannel: String?
)
