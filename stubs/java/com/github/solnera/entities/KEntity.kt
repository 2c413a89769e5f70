// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the entity a chart point or candle is drawn from, and the
// highlight a touch reports.
package com.github.solnera.entities

/**
 * One time-share point or K-line bar. [time] is in seconds; the field names are those of the quote
 * server's JSON. Flag bit 1 marks an empty slot: it keeps its x position but is not drawn.
 */
class KEntity(
        var time: Long,
        var price: Double?,
        var avgPrice: Double?,
        var high: Double?,
        var low: Double?,
        var open: Double?,
        var close: Double?,
        var volume: Double,
        var amount: Double,
        var flag: Int
) {
    var openPrice: Double
        get() = open ?: 0.0
        set(value) { open = value }
    var highPrice: Double
        get() = high ?: 0.0
        set(value) { high = value }
    var lowPrice: Double
        get() = low ?: 0.0
        set(value) { low = value }
    var closePrice: Double
        get() = close ?: 0.0
        set(value) { close = value }
    var nowPrice: Float
        get() = (price ?: 0.0).toFloat()
        set(value) { price = value.toDouble() }
    val dotAvgPrice: Float?
        get() = avgPrice?.toFloat()
    var dotVolume: Double
        get() = volume
        set(value) { volume = value }
    var dotAmount: Double
        get() = amount
        set(value) { amount = value }
    /** [time] in milliseconds. */
    var dotTime: Long
        get() = time * 1000L
        set(value) { time = value / 1000L }
    var dotFlag: Int
        get() = flag
        set(value) { flag = value }

    companion object {
        const val FLAG_EMPTY = 1

        fun obtainEmptyKEntity() = KEntity(0L, null, null, null, null, null, null, 0.0, 0.0, FLAG_EMPTY)
    }
}

fun KEntity.containFlag(flag: Int): Boolean = this.flag and flag != 0

/** The entity index under the finger while a chart is highlighted. */
class Highlight(val idx: Int, val x: Float, val y: Float)
