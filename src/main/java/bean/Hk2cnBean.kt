package bean

/** Northbound (HK to Shanghai/Shenzhen) flow history with the index closes. */
data class Hk2cnBean(val updateTime: String?, val total: Total?, val kline: List<Kline>?) {
    data class Total(val hk2sh: MarketCNBean.Days?, val hk2sz: MarketCNBean.Days?)

    data class Kline(val date: String?, val hk2sh: Double, val hk2sz: Double, val shIndex: Double, val szIndex: Double)
}
