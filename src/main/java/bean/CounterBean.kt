/*
 * Immutable counter record; amount is held as a String, while type and status are Ints.
 */
package bean

data class CounterBean(
    val accountId: String,
    val counterChannel: String,
    val type: Int,
    val status: Int,
    val amount: String
)
