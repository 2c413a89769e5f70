package bean

import java.io.Serializable

/**
 * Serializable, so a non-null securityInfo must itself be serializable or writing the object
 * fails. Generated equals and hashCode compare only these constructor fields, not those inherited
 * from StockBaseBean. The three Long times have no default and must be given.
 */
data class TradeRecordBean(
    var orderId: String?, // 委托ID
    var name: String?, // 合约名称
    var status: Int = 0, // 委托状态
    var priceType: Int = 0,
    /*  目前PriceType有四种状态：股票
        1.市价成交    2.限价成交    3.市价成交剩余撤销  4.限价成份剩余撤销  基金有两种状态：
        : 市价成交 : 2.限价成交
        期权有两种状态：1.市价成交   2.限价成交
        期货有三种状态：1.市价成交   2.限价成交    4.限价成份剩余撤销 */
    var tradeType: Int = 0, // 委托类别
    var direction: Int = 0, // 买卖方向
    var tradePrice: String?, // 委托价格
    var tradeNum: Double = 0.0, // 委托数量
    var dealNum: Double = 0.0, // 已成交数量
    var dealAfterNum: Double = 0.0, // 撤销后成交数量
    var dealPrice: String?, // 成交均价
    var tradeTime: Long, // 委托时间
    var dealTime: Long, // 成交时间
    var restNum: Double = 0.0, // 剩余数量
    var tradeFare: Double = 0.0, // 委托金额
    var dealFare: Double = 0.0, // 已成交金额
    var currency: String?, // /*交易所结算币种代码 */ /* Exchange setting currency */
    var expireType: Int = 1, // /* 3:即时成交剩余转撤销 4:即时成交剩余转限价 1:当日有效 2:撤销前有效 */
    var isSys: Int = 0, // 是否为系统单(0为人工单, 1为系统单）
    var isFinance: Int = 0, // 是否为融资委托
    var isMargin: Int = 0, // 是否为融券委托
    var expireTime: Long, // 订单过期时间
    var reason: String?,
    var dealAfterFinance: Double = 0.0,
    var tradeFinance: Double = 0.0,
    var tradeFreeze: Double = 0.0, // 委托冻结
    var securityInfo: TrsPositionSecurityInfo?
) : StockBaseBean(), Serializable{

}
