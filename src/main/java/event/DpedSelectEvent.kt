package event

/** The stock picked for the web page; sent to it as JSON. */
class DpedSelectEvent(val symbol: String?, val market: String?, val securityType: String?, val name: String?)
