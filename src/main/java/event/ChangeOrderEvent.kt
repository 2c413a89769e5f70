package event

/** An IPO order of this symbol changed (e.g. cancelled). */
class ChangeOrderEvent {
    var symbol: String? = null
}
