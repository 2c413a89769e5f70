package bean

import java.io.Serializable

data class PositionBean(
    var avgPrice: String?,//平均价格
    var costPrice: String?,//成本价格
    var currency: String?,
    var direction: Int,//买卖方向  0:买入, 1:卖出
    var enableNum: Double?,//剩余数量
    var latestPrice: Double?,//当前价格
    var margin: Int,//融资数量
    var marketValue: Double?,
    var name: String?,
    var precision: Int,//精度
    var prevClose: Double?,//前收
    var profit: Double?,//盈亏
    var profitRate: Double?,//盈亏比例
    var totalNum: Double?,
    var tradeType: Int,//交易方向
    var securityInfo: TrsPositionSecurityInfo?
) : StockBaseBean(),Serializable {
    /**
     * Properties declared in the class body are left out of equals, hashCode, copy and toString,
     * so positions differing only here compare equal.
     */
    var splitsRecord : Int ?= 0
    var isMargin : Int ?= 0 //融资标识，0不可融，1可融
    var isFinance : Int? = 0 //融资持仓标识，0非融资标的，1融资
    var tradeFinance : Double? = 0.0 //融资金额
    var unsettledInterest : Double? = 0.0 //待结利息
    var time : String? = ""
    var isShowData: Boolean? = true
}
