package bean

/** Stock Connect money flow: daily flows per direction and the quota left on each channel. */
data class MarketCNBean(val flow: Flow?, val amount: Amount?) {
    data class Flow(val hk2cn: Hk2cnBean?, val cn2hk: Cn2hkBean?)

    data class Amount(val hk2sh: InOutBean?, val hk2sz: InOutBean?, val sh2hk: InOutBean?, val sz2hk: InOutBean?)

    /** Net inflow summed over the last 5, 20 and 60 days. */
    data class Days(val d5: Double?, val d20: Double?, val d60: Double?)
}
