/*
 * Adds a nullable name and a mutable underlyingSymbol to StockBaseBean.
 */
package bean

data class SearchStockBean(val name: String?, var underlyingSymbol: String?): StockBaseBean()
