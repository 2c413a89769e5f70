// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the config of a StockChart, which holds the entities, the
// part of them in view, the child charts and the look they share.
package com.github.solnera

import android.graphics.Color
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import listener.ChartListener

class i_2 {
    private val entities = ArrayList<KEntity>()
    val factories = ArrayList<BaseChildChartFactory<*>>()

    /** The first index in view (fractional while scrolled) and how many indexes the view spans. */
    var startIndex = 0f
    var visibleCount = 0f
    /** Counts the changes of the entities, so the charts know when to recompute. */
    var entitiesVersion = 0
        private set
    /** The price the time-share line is compared with (the previous close). */
    var equalPrice: Double? = null

    var backgroundColor = Color.WHITE
    var touchEnabled = true
    var scrollEnabled = false
    var scaleEnabled = false
    var loadMoreEnabled = false
    var highlightEnabled = false
    var minVisibleCount = 8f
    /** The share of an index's width left empty between candles and bars. */
    var candleGapRatio = 0.2f
    var crosshairColor = Color.GRAY
    var crosshairDashColor = Color.GRAY
    var drawHorizontalCrosshair = true
    var drawHighlightLine = true
    var drawHighlightLabels = true
    var horizontalPadding = 0f
    var verticalPadding = 0f
    var increasingColor = Color.parseColor("#E64024")
    var decreasingColor = Color.parseColor("#03B37C")
    var flatColor = Color.GRAY
    var gridColor = Color.LTGRAY
    var gridWidth = 1f
    var verticalGridCount = 0
    var horizontalGridCount = 0
    /** The distance between horizontal grid lines, from the top; null spreads them evenly. */
    var horizontalGridSpacing: (() -> Float)? = null
    var chartListener: ChartListener? = null

    fun evenBarColor(): Int = increasingColor
    fun oddBarColor(): Int = decreasingColor

    fun g0(color: Int) { backgroundColor = color }
    fun a(vararg factory: BaseChildChartFactory<*>) { factories.addAll(factory) }
    fun i(): MutableList<BaseChildChartFactory<*>> = factories
    fun W0(enabled: Boolean) { touchEnabled = enabled }
    fun Q0(enabled: Boolean) { scrollEnabled = enabled }
    fun P0(enabled: Boolean) { scaleEnabled = enabled }
    fun M0(enabled: Boolean) { loadMoreEnabled = enabled }
    fun J0(enabled: Boolean) { highlightEnabled = enabled }
    fun N0(count: Float) { minVisibleCount = count }
    fun O0(ratio: Float) { candleGapRatio = ratio }
    fun u0(color: Int) { crosshairColor = color }
    fun x0(color: Int) { crosshairDashColor = color }
    fun t0(draw: Boolean) { drawHorizontalCrosshair = draw }
    fun T0(draw: Boolean) { drawHighlightLabels = draw }
    fun U0(draw: Boolean) { drawHighlightLine = draw }
    fun h0(padding: Int) { horizontalPadding = padding.toFloat() }
    fun h0(padding: Float) { horizontalPadding = padding }
    fun i0(padding: Int) { verticalPadding = padding.toFloat() }
    fun i0(padding: Float) { verticalPadding = padding }
    fun X0(color: Int) { increasingColor = color }
    fun j0(color: Int) { decreasingColor = color }
    fun k0(color: Int) { flatColor = color }
    fun p0(color: Int) { gridColor = color }
    fun r0(width: Float) { gridWidth = width }
    fun s0(count: Int) { verticalGridCount = count }
    fun o0(count: Int) { horizontalGridCount = count }
    fun o(): Int = horizontalGridCount
    fun B0(spacing: () -> Float) { horizontalGridSpacing = spacing }
    fun I0(listener: ChartListener?) { chartListener = listener }
    fun l0(price: Double) { equalPrice = price }
    fun l(): Double? = equalPrice

    /** The entities; the list is the chart's own copy, its items are the callers'. */
    fun C(): MutableList<KEntity> = entities

    /** Shows all of [list]. */
    fun F0(list: List<KEntity>) {
        E0(list, 0, list.size - 1)
    }

    /** Shows [list] from [startIndex] to [latestEntityIndex]. */
    fun E0(list: List<KEntity>, startIndex: Int = 0, latestEntityIndex: Int = list.size - 1) {
        entities.clear()
        entities.addAll(list)
        this.startIndex = startIndex.coerceIn(0, maxOf(0, list.size - 1)).toFloat()
        visibleCount = maxOf(1, latestEntityIndex - startIndex + 1).toFloat()
        entitiesVersion++
    }

    /** Puts [list] before the entities, keeping the same ones in view. */
    fun d(list: List<KEntity>) {
        entities.addAll(0, list)
        startIndex += list.size
        entitiesVersion++
    }

    fun b0(index: Int, entity: KEntity) {
        entities[index] = entity
        entitiesVersion++
    }

    /** How many entities are not empty. */
    fun D(): Int = entities.count { !it.containFlag(KEntity.FLAG_EMPTY) }
}
