package bean

/** A quantity shortcut: type 1-4 is 1/4, 1/3, 1/2 or all of the position; value is its label. */
class TradeNumBean(var value: String? = null) {
    var type: Int = 0
}
