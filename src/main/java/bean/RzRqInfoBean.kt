/*
 * Holds a title and content text pair, both nullable and defaulting to empty.
 */
package bean

data class RzRqInfoBean(
    val content: String?="",
    val title: String?=""
)
