/*
 * Pairs an integer status code with a description that may be null.
 */
package bean

data class TrsOpenStatus(
    val status: Int,
    val statusDesc: String?,
)
