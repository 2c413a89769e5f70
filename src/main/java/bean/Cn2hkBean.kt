package bean

/** Southbound (Shanghai/Shenzhen to HK) flow history with the HK index close. */
data class Cn2hkBean(val updateTime: String?, val total: Total?, val kline: List<Kline>?) {
    data class Total(val sh2hk: MarketCNBean.Days?, val sz2hk: MarketCNBean.Days?)

    data class Kline(val date: String?, val sh2hk: Double, val sz2hk: Double, val hkIndex: Double)
}
