/*
 * Holds one application record as a data class: market and symbol, order id, quantity and amounts,
 * fees and financing, three timestamps, status and type. It is Serializable, so a whole record can
 * be passed as one object.
 */
package bean

import java.io.Serializable

/**
 * securityType, name, allottedNum and refundAmount have no defaults, so every constructor call
 * must supply them. refundAmount is a String, while the other amounts are Double.
 */
data class SubscribeRecordBean(
    var market: String = "",                //市场
    var securityType: String?,              //证券类型
    var symbol: String = "",                //标的
    var name: String?,                      //名称
    var orderId: String? = "",               //订单"id"
    var currency: String = "",               //币种
    var applyNum: Int = 0,                   //申购数量
    var applyAmount: Double = 0.0,           //申购金
    var createTime: Long = 0,              //申购时间
    var dealTime: Long = 0,               //"成交时间"
    var publishTime: Long = 0,             //中签抽签时间
    var status: Int = 0,                      //状态
    var applyType: Int = 1,                    //申购类型
    var applyFare: Double = 0.0,              //手续费
    var financeAmount: Double = 0.0,           //融资金额
    var financeInterest: Double = 0.0,         //融资利息
    var allottedNum: Double?,                 //中签股数
    var refundAmount: String?,                //退款金额

    ) : Serializable {
    /**
     * Declared in the body, so the generated equals, hashCode and toString ignore it, and copy()
     * resets it to false.
     */
    var isShowBottomLine: Boolean = false
}
