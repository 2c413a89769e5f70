package bean

import java.io.Serializable

/** A stock with a price alert in the alert list; the targets are the server's text. */
class WarnBean : StockBaseBean(), Serializable {
    var name: String? = null
    var targetUpPrice: String? = null
    var targetDownPrice: String? = null
    var targetUpGain: String? = null
    var targetDownGain: String? = null
}
