/*
 * Holds an account asset snapshot as a mutable data class, pairing cash, buying-power, financing
 * and interest amounts with a position list and exchange details.
 */
package bean

/**
 * Every property has a default, so the class can be built with no arguments. Some amounts are
 * Strings that default to an empty string rather than a number, so arithmetic on them needs
 * parsing first; the Double amounts default to 0.0. Equality, copy and toString cover every
 * property, including positionList and exchangeInfo.
 */
data class TrsAccountAsset(
    var annualInterestRate: String = "",//年化利率
    var buyMarketValue: Double = 0.toDouble(),//总买入市值
    var costMarketValue: Double = 0.toDouble(),//持仓成本
    var currency: String = "",//货币类型
    var exchangeInfo: ExchangeInfo = ExchangeInfo(),
    var financeInterestAccrualAmount: String = "",//融资利息累计金额
    var freezePower: String = "",//冻结购买力
    var id: Int = 0,//TrsAccountAsset的id
    var interestAccrualAmount: Double = 0.toDouble(),
    var interestAccrualType: Int = 0,
    var interestDeductType: String = "",
    var lossAmount: Double = 0.toDouble(),
    var marketValue: Double = 0.toDouble(),
    var orderTradeMarketValue: Double = 0.toDouble(),
    var positionList: List<PositionBean> = listOf(),
    var positionProfit: Double = 0.toDouble(),//持仓盈亏
    var positionProfitRate: Double = 0.toDouble(),//持仓盈亏率
    var receivableInterest: String = "",//应收利息
    var riskControlStatus: Int = 0,
    var status: Int = 0,
    var suspendedMarketValue: Double = 0.toDouble(),  //停牌资产
    var todayProfit: Double = 0.toDouble(),  //日内盈亏
    var todayProfitRate: Double = 0.toDouble(), //日内盈亏利率
    var totalAsset: String = "",//总资产
    var totalAssureCash: String = "",//总受限现金
    var totalCash: String = "",//总现金
    var totalFinance: String = "",//总融资
    var totalPower: String = "",//总购买力
    var totalProfit: Double = 0.toDouble(),  //总盈亏
    var tradeStatus: Int = 0,  //交易状态
    var usablePower: String = "",  //可用购买力
    var useStatus: Int = 0,
    var waitDeductInterest: String = "",//待扣除利息
    var yesterdayAsset: String = ""//昨天的总资产
)
