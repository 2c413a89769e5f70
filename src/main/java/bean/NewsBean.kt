/*
 * Holds one news article; every constructor field defaults to null or zero, so the bean can be
 * built with no arguments.
 */
package bean

data class NewsBean(
    val articleAuth: String? = null,
    val articleTime: Long = 0,
    val articleImage: String? = null,
    val articleSymbolList: List<StockIdBean>? = null,
    val articleTitle: String? = null,
    val articleMarket: String? = null,
    val articleContent: String? = null,
    var articleType: String? = null,
    var url: String?=null
) :
    StockBaseBean() {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isShow = false
}
