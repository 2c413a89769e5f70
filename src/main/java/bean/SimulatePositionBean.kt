package bean

import java.io.Serializable

/** A position in the simulated trading account; time is the text the server gives. */
class SimulatePositionBean : StockBaseBean(), Serializable {
    var name: String? = null
    var latestPrice: Double? = null
    var precision: Int = 3
    var costPrice: String? = null
    var totalNum: Double? = null
    var ableNum: Double? = null
    var profit: Double? = null
    var profitRate: Double? = null
    var time: String? = null
}
