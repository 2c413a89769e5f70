package bean

/** Reply to adding a stock to the watchlist: the new watchlist entry id. */
data class AddOptionBean(val optionId: String?)
