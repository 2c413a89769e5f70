/*
 * Pairs a nullable TotalBean with a nullable list of integers.
 */
package bean

data class GainDistributeBean(
    val total: TotalBean?,
    val list : List<Int>?
)
