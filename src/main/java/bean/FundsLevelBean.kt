/*
 * Six non-null Doubles forming amount and number pairs for the max, mid and min levels.
 */
package bean

data class FundsLevelBean(
    val maxAmount: Double,
    val maxNum: Double,
    val midAmount: Double,
    val midNum: Double,
    val minAmount: Double,
    val minNum: Double
)
