// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the config of a StockChart, which holds the entities, the
// part of them in view, the child charts and the look they share.
package com.github.solnera

import android.graphics.Color
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import listener.ChartListener

class StockChartConfig {
    /** The entities; the list is the chart's own copy, its items are the callers'. */
    val entities: MutableList<KEntity> = ArrayList()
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

    fun backgroundColor(color: Int) { backgroundColor = color }
    fun addChildChartFactories(vararg factory: BaseChildChartFactory<*>) { factories.addAll(factory) }
    fun touchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun scrollEnabled(enabled: Boolean) { scrollEnabled = enabled }
    fun scaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun loadMoreEnabled(enabled: Boolean) { loadMoreEnabled = enabled }
    fun highlightEnabled(enabled: Boolean) { highlightEnabled = enabled }
    fun minVisibleCount(count: Float) { minVisibleCount = count }
    fun candleGapRatio(ratio: Float) { candleGapRatio = ratio }
    fun crosshairColor(color: Int) { crosshairColor = color }
    fun crosshairDashColor(color: Int) { crosshairDashColor = color }
    fun drawHorizontalCrosshair(draw: Boolean) { drawHorizontalCrosshair = draw }
    fun drawHighlightLabels(draw: Boolean) { drawHighlightLabels = draw }
    fun drawHighlightLine(draw: Boolean) { drawHighlightLine = draw }
    fun horizontalPadding(padding: Int) { horizontalPadding = padding.toFloat() }
    fun horizontalPadding(padding: Float) { horizontalPadding = padding }
    fun verticalPadding(padding: Int) { verticalPadding = padding.toFloat() }
    fun verticalPadding(padding: Float) { verticalPadding = padding }
    fun increasingColor(color: Int) { increasingColor = color }
    fun decreasingColor(color: Int) { decreasingColor = color }
    fun flatColor(color: Int) { flatColor = color }
    fun gridColor(color: Int) { gridColor = color }
    fun gridWidth(width: Float) { gridWidth = width }
    fun verticalGridCount(count: Int) { verticalGridCount = count }
    fun horizontalGridCount(count: Int) { horizontalGridCount = count }
    fun horizontalGridSpacing(spacing: () -> Float) { horizontalGridSpacing = spacing }
    fun chartListener(listener: ChartListener?) { chartListener = listener }
    fun equalPrice(price: Double) { equalPrice = price }

    /** Shows all of [list]. */
    fun showAllEntities(list: List<KEntity>) {
        showEntities(list, 0, list.size - 1)
    }

    /** Shows [list] from [startIndex] to [latestEntityIndex]. */
    fun showEntities(list: List<KEntity>, startIndex: Int = 0, latestEntityIndex: Int = list.size - 1) {
        entities.clear()
        entities.addAll(list)
        this.startIndex = startIndex.coerceIn(0, maxOf(0, list.size - 1)).toFloat()
        visibleCount = maxOf(1, latestEntityIndex - startIndex + 1).toFloat()
        entitiesVersion++
    }

    /** Puts [list] before the entities, keeping the same ones in view. */
    fun prependEntities(list: List<KEntity>) {
        entities.addAll(0, list)
        startIndex += list.size
        entitiesVersion++
    }

    fun replaceEntity(index: Int, entity: KEntity) {
        entities[index] = entity
        entitiesVersion++
    }

    /** How many entities are not empty. */
    fun countNonEmptyEntities(): Int = entities.count { !it.containFlag(KEntity.FLAG_EMPTY) }
}
