/*
 * Immutable record pairing a profit rate with an index gain, both Floats, at a Long time.
 */
package bean

data class DayProfitBean(val profitRate: Float, val indexGain: Float, val time: Long)
