// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers and the project's own child chart (childchart/cnchart): the
// base of the charts a StockChart stacks, their config and factory, and the highlight label.
package com.github.solnera.childchart.base

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import callback.AxisCallback
import callback.ChartCallback
import com.github.solnera.StockChart
import com.github.solnera.entities.KEntity
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * What every child chart has: its height, the margins that keep the data off its top and bottom,
 * the callbacks it reports to, and how far its value range is widened (a share of the range).
 */
open class BaseChildChartConfig(
        height: Int = 0,
        marginTop: Int = 0,
        marginBottom: Int = 0,
        var coordinateCallback: ChartCallback? = null,
        var highlightListener: AxisCallback? = null,
        var maxValueScale: Float = 0f,
        var minValueScale: Float = 0f
) {
    /** 0 or less shares the room that the other charts leave. */
    var height = height
    var marginTop = marginTop.toFloat()
    var marginBottom = marginBottom.toFloat()

    fun height(height: Int) { this.height = height }
    fun marginTop(marginTop: Int) { this.marginTop = marginTop.toFloat() }
    fun marginTop(marginTop: Float) { this.marginTop = marginTop }
    fun marginBottom(marginBottom: Int) { this.marginBottom = marginBottom.toFloat() }
    fun marginBottom(marginBottom: Float) { this.marginBottom = marginBottom }
    fun highlightListener(listener: AxisCallback?) { highlightListener = listener }
}

/** A style a child chart config may carry; the charts here take theirs from their own configs. */
class ChartStyle

abstract class BaseChildChartFactory<C : BaseChildChartConfig>(val stockChart: StockChart, val childChartConfig: C) {
    abstract fun createChart(): BaseChildChart<C>
}

/**
 * The label that shows a value beside the crosshair: [valueFormatter]'s text on a box of
 * [labelBackground], [labelGap] around the text and [labelMargin] from the chart's edge.
 */
class HighlightLabelConfig(
        val labelBackground: Int,
        val labelMargin: Float = 0f,
        labelGap: Number = 0,
        labelTextSize: Number = 0,
        val cornerRadius: Int = 0,
        val valueFormatter: (Double) -> String
) {
    val labelGap = labelGap.toFloat()
    val labelTextSize = labelTextSize.toFloat()

    /** Draws the label of [value] centred on [y], against the left or the right edge of [area]. */
    fun draw(canvas: Canvas, paint: Paint, value: Double, area: RectF, y: Float, atRight: Boolean) {
        val text = valueFormatter(value)
        paint.textSize = labelTextSize
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        val fm = paint.fontMetrics
        val w = paint.measureText(text) + labelGap * 2
        val h = fm.bottom - fm.top + labelGap * 2
        val top = min(max(y - h / 2, area.top), area.bottom - h)
        val left = if (atRight) area.right - labelMargin - w else area.left + labelMargin
        paint.color = labelBackground
        canvas.drawRoundRect(left, top, left + w, top + h, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        paint.color = if (Color.luminance(labelBackground) > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawText(text, left + labelGap, top + labelGap - fm.top, paint)
    }
}

/**
 * A child chart: a view in its StockChart's column that maps entity indexes (one unit each, from
 * the chart's first shown index) and values (its range, from [getYValueRange]) onto its main area.
 */
@SuppressLint("ViewConstructor")
abstract class BaseChildChart<C : BaseChildChartConfig>(val stockChart: StockChart, val chartConfig: C) :
        android.view.View(stockChart.context) {
    protected val chartDisplayArea = RectF()
    protected val chartMainDisplayArea = RectF()
    protected val tmpRectF = RectF()
    protected val tmpFontMetrics = Paint.FontMetrics()
    protected val tmp2FloatArray = FloatArray(2)
    protected val tmp4FloatArray = FloatArray(4)
    protected val kEntities: List<KEntity> get() = stockChart.config.entities
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val dash = DashPathEffect(floatArrayOf(8f, 6f), 0f)
    /** The value range drawn: [0] the lowest, [1] the highest. */
    protected val valueRange = FloatArray(2)
    private val valueMatrix = Matrix()
    private val invertMatrix = Matrix()
    private val point = FloatArray(2)

    /** The first and the last index in view. */
    protected val firstIndex: Int get() = max(0, floor(stockChart.config.startIndex).toInt())
    protected val lastIndex: Int get() = min(kEntities.size, ceil(stockChart.config.startIndex + stockChart.config.visibleCount).toInt()) - 1

    protected fun mapRect(rect: RectF) { valueMatrix.mapRect(rect) }
    protected fun mapPoints(points: FloatArray) { valueMatrix.mapPoints(points) }
    protected fun invertMapPoints(points: FloatArray) { invertMatrix.mapPoints(points) }

    /** The x of index [i]'s centre and the y of [value]. */
    protected fun xOf(i: Int): Float = point.let { it[0] = i + 0.5f; it[1] = 0f; mapPoints(it); it[0] }
    protected fun yOf(value: Double): Float = point.let { it[0] = 0f; it[1] = value.toFloat(); mapPoints(it); it[1] }
    protected fun valueAt(y: Float): Double = point.let { it[0] = 0f; it[1] = y; invertMapPoints(it); it[1].toDouble() }

    /** Widens [result] (lowest, highest) to hold the values of entities [startIndex]..[endIndex]. */
    open fun getYValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {}
    open fun onKEntitiesChanged() {}
    open fun drawBackground(canvas: Canvas) {}
    open fun preDrawData(canvas: Canvas) {}
    abstract fun drawData(canvas: Canvas)
    open fun postDrawData(canvas: Canvas) {}
    open fun preDrawHighlight(canvas: Canvas) {}
    open fun drawHighlight(canvas: Canvas) {}
    open fun drawAddition(canvas: Canvas) {}

    override fun onDraw(canvas: Canvas) {
        val config = stockChart.config
        chartDisplayArea.set(0f, 0f, width.toFloat(), height.toFloat())
        chartMainDisplayArea.set(config.horizontalPadding, chartConfig.marginTop + config.verticalPadding,
                width - config.horizontalPadding, height - chartConfig.marginBottom - config.verticalPadding)
        valueRange[0] = Float.MAX_VALUE
        valueRange[1] = -Float.MAX_VALUE
        getYValueRange(firstIndex, lastIndex, valueRange)
        var low = valueRange[0]
        var high = valueRange[1]
        if (!(low <= high) || low.isInfinite() || high.isInfinite()) {
            low = 0f
            high = 1f
        }
        if (high - low < 1e-6f) {
            low -= 1f
            high += 1f
        }
        val span = high - low
        valueRange[0] = low - span * chartConfig.minValueScale
        valueRange[1] = high + span * chartConfig.maxValueScale
        val slot = chartMainDisplayArea.width() / max(config.visibleCount, 1f)
        val scaleY = -chartMainDisplayArea.height() / (valueRange[1] - valueRange[0])
        valueMatrix.setScale(slot, scaleY)
        valueMatrix.postTranslate(chartMainDisplayArea.left - config.startIndex * slot, chartMainDisplayArea.bottom - valueRange[0] * scaleY)
        valueMatrix.invert(invertMatrix)

        drawBackground(canvas)
        preDrawData(canvas)
        drawData(canvas)
        postDrawData(canvas)
        if (stockChart.highlight != null) {
            preDrawHighlight(canvas)
            drawHighlight(canvas)
        }
        drawAddition(canvas)
    }

    /**
     * The crosshair: a vertical line at the highlighted entity and, when the finger is over this
     * chart, a dashed line at its height with the value labels beside it.
     */
    protected fun drawCrosshair(canvas: Canvas, leftLabel: HighlightLabelConfig?, rightLabel: HighlightLabelConfig?) {
        val highlight = stockChart.highlight ?: return
        val config = stockChart.config
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        if (config.drawHighlightLine) {
            paint.pathEffect = null
            paint.color = config.crosshairColor
            val x = xOf(highlight.idx)
            canvas.drawLine(x, chartDisplayArea.top, x, chartDisplayArea.bottom, paint)
        }
        val y = highlight.y - top
        if (y < chartMainDisplayArea.top || y > chartMainDisplayArea.bottom) return
        if (config.drawHorizontalCrosshair) {
            paint.pathEffect = dash
            paint.color = config.crosshairDashColor
            canvas.drawLine(chartMainDisplayArea.left, y, chartMainDisplayArea.right, y, paint)
            paint.pathEffect = null
        }
        if (config.drawHighlightLabels) {
            val value = valueAt(y)
            leftLabel?.draw(canvas, paint, value, chartDisplayArea, y, false)
            rightLabel?.draw(canvas, paint, value, chartDisplayArea, y, true)
        }
    }

    /** The highlighted index, else the last entity in view that is not empty. */
    protected fun shownIndex(): Int? = stockChart.highlight?.idx ?: stockChart.lastVisibleNonEmptyIndex()
}
