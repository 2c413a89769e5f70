package bean

/**
 * Counts of rising, falling and unchanged items. All three are required.
 */
data class TotalBean(
    val up: Int,    //涨
    val low: Int,   //跌
    val zero: Int   //平
 )
