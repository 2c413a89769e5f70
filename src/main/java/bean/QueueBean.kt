/*
 * Level plus a BrokerIdBean list; num, price and type are only settable inside the class.
 */
package bean

data class QueueBean(
        val level: Int,
        val list: MutableList<BrokerIdBean>?
) {
    var num: Int = 0
        private set

    var price: Double = 0.0
        private set

    var type: Int = 0
        private set
}
