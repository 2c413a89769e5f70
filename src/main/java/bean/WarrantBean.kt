package bean

/**
 * Values stay nullable strings; data-class equality and copy cover only these fields, not
 * inherited ones.
 */
data class WarrantBean(
    var amount: String?,//金额
    var callPrice: String?,//赎回价
    var chg: String?,//涨跌幅
    var exercisePrice: String?,//行使价
    var gain: String?,//收益
    var latestPrice: String?,//最新价
    var maturityDate: String?,//到期日
    var name: String?,//名称
    var strikePrice1: String?,
    var strikePrice2: String?,
    var underlyingSymbol: String?,//对应股票
    var volume: String?//成交量

) : StockBaseBean()
