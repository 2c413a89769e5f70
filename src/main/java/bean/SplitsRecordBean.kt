package bean

/** A position's corporate actions (dividends, splits...): dealTime in seconds, type 1-3. */
data class SplitsRecordBean(val list: List<ListBean>?) {
    data class ListBean(
        val type: Int,
        val dealTime: Long,
        val scheme: String?,
        val registerNum: String?,
        val paymentNum: String?,
        val registerPrice: String?,
        val paymentPrice: String?
    )
}
