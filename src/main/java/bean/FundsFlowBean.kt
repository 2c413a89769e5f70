/*
 * One flow entry with a Long date; `in` needs backticks because it is a Kotlin keyword.
 */
package bean

data class FundsFlowBean(
    val chg: Double,
    val date: Long,
    val `in`: Double,
    val out: Double
)
