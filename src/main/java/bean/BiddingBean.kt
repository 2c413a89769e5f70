/*
 * Holds bidding quote values on top of StockIdBean; every field defaults to zero, so an unset
 * value reads as 0.
 */
package bean

import java.io.Serializable

/**
 * Not a data class, so equality is by reference.
 */
class BiddingBean : StockIdBean(), Serializable {

    var biddingPrice: Double = 0.0//竞价价格
    var biddingChg: Double = 0.0//涨跌幅
    var biddingVolume: Double = 0.0
    var biddingHigh: Double = 0.0//最高价
    var biddingLow: Double = 0.0//最低价
    var biddingAmount: Double = 0.0
    var biddingTime: Long = 0//时间
    var biddingGain: Double = 0.0//涨跌价格
}
