/*
 * Mutable quote snapshot that extends StockIdBean with price, volume and time fields, all settable
 * after construction.
 */
package bean

class WebSocketBean : StockIdBean() {
    var amount: Double = 0.toDouble()
    var askVol1: Double = 0.toDouble()
    var bidVol1: Double = 0.toDouble()
    var chg: Double = 0.toDouble()
    var close: Double = 0.toDouble()
    var direction: String? = null
    var high: Double = 0.toDouble()
    var latestPrice: Double = 0.toDouble()
    /**
     * The only integer-typed field; like the Doubles, it reads zero until assigned.
     */
    var latestTime: Long = 0
    var low: Double = 0.toDouble()
    var open: Double = 0.toDouble()
    var status: String? = null
    var volume: Double = 0.toDouble()
}
