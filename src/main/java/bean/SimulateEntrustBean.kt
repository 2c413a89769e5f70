package bean

import java.io.Serializable

/**
 * An order in the simulated trading account. Times are in seconds (amendTime 0: never amended);
 * orderBusiness 1 is an order still open to trading.
 */
class SimulateEntrustBean : StockBaseBean(), Serializable {
    var orderId: String? = null
    var orderBusiness: Int = 0
    var name: String? = null
    var latestPrice: Double? = null
    var precision: Int? = null
    var direction: Int = 0
    var priceType: Int = 0
    var status: Int = 0
    var tradePrice: String? = null
    var tradeNum: Double = 0.0
    var dealNum: Double = 0.0
    var restNum: Double = 0.0
    var dealPrice: String? = null
    var ableNum: Double? = null
    var expireType: Int = 1
    var expireTime: Long = 0
    var tradeTime: Long = 0
    var amendTime: Long = 0
}
