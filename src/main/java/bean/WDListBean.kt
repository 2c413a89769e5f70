/*
 * Ask and bid lists with latest and close prices for one security.
 */
package bean

class WDListBean(market: String?, securityType: String?, symbol: String?) : StockIdBean() {
        var ask:  List<WDBean>? = null
        var bid: List<WDBean>? = null

        var latestPrice = 0.0
        var close:Double = 0.0

        /**
         * Passes the constructor arguments to the inherited StockIdBean setters, which identify
         * the security.
         */
        init {
                setMarket(market)
                setSecurityType(securityType)
                setSymbol(symbol)
        }
}
