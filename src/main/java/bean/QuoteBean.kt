package bean

import java.io.Serializable

/**
 * 实时行情报价对象
 */
class QuoteBean : StockIdBean, Serializable {

    //市场状态
    var securityStatus: Int = 0
    //最新价格
    var latestPrice: Double = 0.0
    //时间
    var latestTime: Long = 0
    //涨跌额
    var chg: Double = 0.0
    //涨跌幅
    var gain: Double = 0.0
    //每手股数
    var lotSize = 1
    //昨收价
    var close: Double = 0.0
    //开盘价
    var open: Double = 0.0
    //最高价
    var high: Double = 0.0
    //最低价
    var low: Double = 0.0
    //成交量
    var volume: Double = 0.0
    //成交额
    var amount: Double = 0.0
    //VWAP
    val VWAP: Double
        get() = if (volume > 0.0) amount / volume else 0.0
    //流通股本
    var floatShare: Double = 0.0
    //涨停价
    var priceUpLimited: Double = 0.0
    //跌停价
    var priceDownLimited: Double = 0.0
    //总股本
    var totalShares: Double = 0.0
    //市值
    var marketValue: Double = 0.0
    //股息(港股)
    var dividend: Double = 0.0
    //股息率(港股)
    var dividendRate: Double = 0.0
    //货币
    var currency: String? = null
    //币种精度
    var precision: Int = 3
    //换手率(港股)
    var turnover: Double = 0.0
    //振幅(港股)
    var amplitude: Double = 0.0
    //港股52周高点
    var high52w: Double = 0.0
    //港股52周低点
    var low52w: Double = 0.0
    //市盈
    //A、港：静态市盈率
    var peStatic: Double = 0.0
    //美：动态市盈率
    var peTtm: Double = 0.0
    var peLyr: Double = 0.0
    //Market_value/Per_value 市净率
    var pb: Double = 0.0
    //股票名称
    var name: String? = null
    //盈亏比例
    var noProfit: String? = ""
    //标的物所在行业、板块
    var industryPlate: String? = null
    //牛熊证最新链接信息
    var warrantInfo: WarrantInfoBean? = null
    //竞买信息
    var biddingInfo: BiddingBean? = null
    //标签
    var tag: String? = null

    /**
     * No primary constructor, so this implicitly calls StockIdBean's no-arg constructor. Null
     * identifiers are stored as given.
     */
    constructor(market: String?, securityType: String?, symbol: String?) {
        this.market = market
        this.securityType = securityType
        this.symbol = symbol
    }

    /**
     * The three identifiers start as empty strings rather than null. All quote values keep their
     * defaults: lotSize 1, precision 3, prices and volumes 0.0, so VWAP reads 0.0.
     */
    constructor() {
        this.market = ""
        this.securityType = ""
        this.symbol = ""
    }
}
