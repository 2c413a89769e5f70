/*
 * News article detail; only articleTime has a default, so callers must pass every other field.
 */
package bean

data class NewsDetailBean(
    val id:String?,
    val articleSymbolList: List<StockBaseBean>?,
    val articleAuth: String?,
    val articleTime: Long = 0,
    val articleTitle: String?,
    val articleMarket: String?,
    val articleContent: String?
)
