package bean

/** A preferred sector card: code, picture and title, with its quote and stocks filled in later. */
data class PlateBean(
    val code: String?,
    val title: String?,
    val background: String?,
    var list: List<QuoteBean>?
) {
    var plateQuote: PlateNameBean? = null
}
