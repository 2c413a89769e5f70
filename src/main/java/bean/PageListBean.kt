/*
 * Holds one page of items and a total count; out T lets a page of a subtype be used as a page of
 * its supertype.
 */
package bean

data class PageListBean<out T>(
        val list:List<T>?,
        val totalNum:Int?
)
