package bean

/** A market that a feature is enabled for; compared by value. */
data class MarketBean(val market: String?)
