// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the chart view, a column of child charts made by the
// config's factories, which shares the entities in view among them and handles the touches.
package com.github.solnera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.LinearLayout
import callback.AxisCallback
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.kchart.KChart
import com.github.solnera.childchart.volumechart.VolumeChart
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * refresh keeps one child per factory across calls and re-adds the views only when their order
 * changes. A height above 0 is fixed; any other shares the leftover room by weight. A new
 * entitiesVersion clamps startIndex, re-arms the load-more request and tells each child. Touches
 * reach the scale detector first, then move an active highlight, then the gesture detector;
 * lifting or cancelling ends the highlight. A horizontal scroll divides the pixel distance by the
 * slot width: 1000 px wide with no padding and 50 indexes in view gives 20 px per index, so a 100
 * px scroll moves 5. The start is clamped to 0..size − visibleCount, and the first overshoot per
 * version fires one load-more call. Pinching keeps the last visible index fixed, and grid lines
 * are drawn beneath the children.
 */
class StockChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Taps: a double tap anywhere, a tap on the price chart or on the chart below it. */
    interface GestureCallback {
        fun doubleTap()
        fun lineChartTap()
        fun barChartTap()
    }

    private var mConfig = StockChartConfig()
    val config: StockChartConfig get() = mConfig
    var highlight: Highlight? = null
        private set
    private var gestureCallback: GestureCallback? = null
    private val charts = HashMap<BaseChildChartFactory<*>, BaseChildChart<*>>()
    private var shownVersion = -1
    private var loadMoreSent = false
    private val gridPaint = Paint()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            when (chartAt(e.y)) {
                is KChart -> gestureCallback?.lineChartTap()
                is VolumeChart, is IndicatorChart -> gestureCallback?.barChartTap()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureCallback?.doubleTap()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (!config.highlightEnabled || config.entities.isEmpty()) return
            parent?.requestDisallowInterceptTouchEvent(true)
            listeners().forEach { it.onHighlightBegin() }
            moveHighlight(e.x, e.y)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (highlight != null || !config.scrollEnabled || abs(distanceX) < abs(distanceY)) return false
            parent?.requestDisallowInterceptTouchEvent(true)
            scrollBy(distanceX / slotWidth())
            return true
        }
    })

    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!config.scaleEnabled || highlight != null) return false
            val size = config.entities.size.toFloat()
            val end = config.startIndex + config.visibleCount
            config.visibleCount = (config.visibleCount / detector.scaleFactor).coerceIn(min(config.minVisibleCount, size), max(size, 1f))
            config.startIndex = max(0f, end - config.visibleCount)
            invalidateCharts()
            return true
        }
    })

    init {
        orientation = VERTICAL
    }

    fun setOnCustomGestureCallback(callback: GestureCallback?) {
        gestureCallback = callback
    }

    fun setConfig(config: StockChartConfig) {
        mConfig = config
        shownVersion = -1
        refresh()
    }

    /** Lays out the child charts of the config again and redraws them with its entities. */
    fun refresh() {
        val wanted = config.factories
        charts.keys.retainAll(wanted.toSet())
        val current = (0 until childCount).map { getChildAt(it) }
        val built = wanted.map { factory -> charts.getOrPut(factory) { factory.createChart() } }
        if (current != built) {
            removeAllViews()
            built.forEach { addView(it) }
        }
        built.forEachIndexed { i, chart ->
            val height = wanted[i].childChartConfig.height
            val params = chart.layoutParams as LayoutParams
            if (params.height != max(height, 0) || params.weight != (if (height > 0) 0f else 1f)) {
                chart.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, max(height, 0), if (height > 0) 0f else 1f)
            }
        }
        setBackgroundColor(config.backgroundColor)
        if (shownVersion != config.entitiesVersion) {
            shownVersion = config.entitiesVersion
            loadMoreSent = false
            val size = config.entities.size.toFloat()
            config.startIndex = config.startIndex.coerceIn(0f, max(0f, size - 1))
            built.forEach { it.onKEntitiesChanged() }
        }
        invalidateCharts()
    }

    /** Ends a highlight when the screen is left. */
    fun onPause() {
        endHighlight()
    }

    fun onResume() {
        invalidateCharts()
    }

    /** Ends a highlight and drops the tap callback when the screen goes. */
    fun onDestroy() {
        endHighlight()
        gestureCallback = null
    }

    /** The first index in view, null without entities. */
    fun firstVisibleIndex(): Int? = if (config.entities.isEmpty()) null else floor(config.startIndex).toInt().coerceAtMost(config.entities.size - 1)

    /** The last index in view whose entity is not empty, null when there is none. */
    fun lastVisibleNonEmptyIndex(): Int? {
        val first = firstVisibleIndex() ?: return null
        val entities = config.entities
        var i = min(entities.size, ceil(config.startIndex + config.visibleCount).toInt()) - 1
        while (i >= first) {
            if (!entities[i].containFlag(KEntity.FLAG_EMPTY)) return i
            i--
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!config.touchEnabled) return false
        scaler.onTouchEvent(event)
        if (highlight != null && event.actionMasked == MotionEvent.ACTION_MOVE) {
            moveHighlight(event.x, event.y)
        }
        gestures.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            endHighlight()
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        gridPaint.color = config.gridColor
        gridPaint.strokeWidth = config.gridWidth
        for (i in 1..config.verticalGridCount) {
            val x = width * i / (config.verticalGridCount + 1f)
            canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint)
        }
        val spacing = config.horizontalGridSpacing?.invoke() ?: (height / (config.horizontalGridCount + 1f))
        for (i in 1..config.horizontalGridCount) {
            canvas.drawLine(0f, spacing * i, width.toFloat(), spacing * i, gridPaint)
        }
        super.dispatchDraw(canvas)
    }

    private fun slotWidth(): Float = (width - 2 * config.horizontalPadding) / max(config.visibleCount, 1f)

    private fun chartAt(y: Float): BaseChildChart<*>? =
            (0 until childCount).map { getChildAt(it) }.firstOrNull { y >= it.top && y < it.bottom } as? BaseChildChart<*>

    private fun listeners(): Set<AxisCallback> = charts.keys.mapNotNull { it.childChartConfig.highlightListener }.toSet()

    private fun scrollBy(indexes: Float) {
        val size = config.entities.size
        val max = max(0f, size - config.visibleCount)
        val wanted = config.startIndex + indexes
        config.startIndex = wanted.coerceIn(0f, max)
        if (config.loadMoreEnabled && !loadMoreSent && size > 0 && (wanted < 0f || wanted > max)) {
            loadMoreSent = true
            if (wanted < 0f) config.chartListener?.onLeftLoadMore() else config.chartListener?.onRightLoadMore()
        }
        invalidateCharts()
    }

    private fun moveHighlight(x: Float, y: Float) {
        val first = firstVisibleIndex() ?: return
        val last = min(config.entities.size, ceil(config.startIndex + config.visibleCount).toInt()) - 1
        val idx = floor(config.startIndex + (x - config.horizontalPadding) / slotWidth()).toInt().coerceIn(first, max(first, last))
        val h = Highlight(idx, x, y)
        highlight = h
        listeners().forEach { it.onHighlight(h) }
        invalidateCharts()
    }

    private fun endHighlight() {
        if (highlight == null) return
        highlight = null
        listeners().forEach { it.onHighlightEnd() }
        invalidateCharts()
    }

    private fun invalidateCharts() {
        invalidate()
        for (i in 0 until childCount) getChildAt(i).invalidate()
    }
}
