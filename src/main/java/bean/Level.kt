package bean

/** The user's quote level per market, each as a quote card. */
data class Level(var HK: QtCardBean?, var US: QtCardBean?, var CN: QtCardBean?)
