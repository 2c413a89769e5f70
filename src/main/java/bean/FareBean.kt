/*
 * Pairs a FareInfoBean with a total kept as a String, so nothing sums or parses it here.
 */
package bean

data class FareBean(
    val fareInfo: FareInfoBean,
    val totalFare: String
)
