package bean

/** A quote card bought on the web page: its market type (HK, US, CN) and level. */
data class QuoteCardBean(val type: String?, val level: Int)
