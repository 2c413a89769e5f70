/*
 * Pairs a broker id with a name set later, which stays outside equals and toString.
 */
package bean

data class BrokerIdBean (
    var brokerId: String?
) {
    var name: BrokerNameBean? = null
}
