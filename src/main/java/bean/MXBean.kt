package bean

/** One trade tick: tradeTime in seconds, direction as the server gives it. */
class MXBean : StockIdBean() {
    var tradeTime: Long = 0
    var tradePrice: Double = 0.0
    var tradeVolume: Double = 0.0
    var direction: String? = null
}
