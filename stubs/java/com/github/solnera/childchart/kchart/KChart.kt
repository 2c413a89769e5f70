// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the price chart (candles, bars, time-share line or area),
// its config and its factory.
package com.github.solnera.childchart.kchart

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import callback.ChartCallback
import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.base.BaseChildChartConfig
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import label.LabelStyle
import kotlin.math.max
import kotlin.math.min

/** The price chart's config. */
class KChartConfig(kChartType: KChartType = KChartType.Candle()) : BaseChildChartConfig() {

    /** The marks of the highest and the lowest price in view: the value at the end of a short line. */
    class HighLowMarkConfig(val formatter: (Double) -> String, var color: Int, val textSize: Int, val lineWidth: Int, val lineLength: Int) {
        fun color(color: Int) { this.color = color }
    }

    /** How the entities are drawn, with the highest and lowest marks when given. */
    sealed class KChartType(val highLowLabel: HighLowMarkConfig?) {

        /** Open-high-low-close bars. */
        class OhlcBar(highLowLabel: HighLowMarkConfig? = null) : KChartType(highLowLabel)
        /** Candles, hollow when they rise. */
        class HollowCandle(highLowLabel: HighLowMarkConfig? = null) : KChartType(highLowLabel)
        /** Filled candles. */
        class Candle(highLowLabel: HighLowMarkConfig? = null) : KChartType(highLowLabel)
        /** A line through the closes. */
        class Line(highLowLabel: HighLowMarkConfig? = null) : KChartType(highLowLabel)
        /** A line through the closes over a gradient. */
        class Area(highLowLabel: HighLowMarkConfig? = null) : KChartType(highLowLabel)
    }

    /**
     * The value labels of an axis: [labelCount] labels spread from [marginTop] below the top to
     * [marginBottom] above the bottom, [horizontalMargin] from the side.
     */
    class AxisLabelConfig(labelCount: Int, formatter: (Double) -> String, textSize: Int, textColor: Int,
              horizontalMargin: Int, marginTop: Int, marginBottom: Int, isBold: Boolean = false) {
        private val count = labelCount
        private var format = formatter
        private val size = textSize.toFloat()
        private var color = textColor
        private val margin = horizontalMargin.toFloat()
        private val top = marginTop.toFloat()
        private val bottom = marginBottom.toFloat()
        private val bold = isBold

        fun labelCount() = count
        fun formatter() = format
        fun textSize() = size
        fun textColor() = color
        fun horizontalMargin() = margin
        fun marginTop() = top
        fun marginBottom() = bottom
        fun isBold() = bold
        fun textColor(color: Int) { this.color = color }
        fun formatter(formatter: (Double) -> String) { format = formatter }
    }

    var chartType: KChartType = kChartType
    var lineColor = Color.BLUE
    var lineWidth = 2f
    var areaLineColor = Color.BLUE
    var areaLineWidth = 2f
    var areaColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    var showAvgLine = false
    var avgLineColor = Color.parseColor("#FF821C")
    var avgLineWidth = 2f
    /** The moving-average style lines over the prices and their labels; null draws none. */
    var indexStyle: LabelStyle? = null
    var indexLineWidth = 1f
    var candleLineWidth = 1f
    var showLastPriceLine = false
    var lastPriceColor = Color.GRAY
    var showEqualPriceLine = false
    var equalPriceColor = Color.GRAY
    var drawLastPoint = false
    var drawHighlightPoint = false
    var pointColor = Color.BLUE
    var pointRingColor = Color.WHITE
    var includeZero = false
    var leftLabels: AxisLabelConfig? = null
    var rightLabels: AxisLabelConfig? = null
    var leftHighlightLabel: HighlightLabelConfig? = null
    var rightHighlightLabel: HighlightLabelConfig? = null
    /** The value range always holds these. */
    var rangeMax: Float? = null
    var rangeMin: Float? = null
    var animate = false
    var animationDuration = 300L

    fun chartType(type: KChartType) { chartType = type }
    fun lineColor(color: Int) { lineColor = color }
    fun lineWidth(width: Int) { lineWidth = width.toFloat() }
    fun areaLineColor(color: Int) { areaLineColor = color }
    fun areaLineWidth(width: Int) { areaLineWidth = width.toFloat() }
    fun areaColors(colors: IntArray) { areaColors = colors }
    fun showAvgLine(show: Boolean) { showAvgLine = show }
    fun avgLineColor(color: Int) { avgLineColor = color }
    fun avgLineWidth(width: Int) { avgLineWidth = width.toFloat() }
    fun indexStyle(style: LabelStyle?) { indexStyle = style }
    fun indexLineWidth(width: Float) { indexLineWidth = width }
    fun candleLineWidth(width: Float) { candleLineWidth = width }
    fun showLastPriceLine(show: Boolean) { showLastPriceLine = show }
    fun lastPriceColor(color: Int) { lastPriceColor = color }
    fun showEqualPriceLine(show: Boolean) { showEqualPriceLine = show }
    fun equalPriceColor(color: Int) { equalPriceColor = color }
    fun drawLastPoint(draw: Boolean) { drawLastPoint = draw }
    fun drawHighlightPoint(draw: Boolean) { drawHighlightPoint = draw }
    fun pointColor(color: Int) { pointColor = color }
    fun pointRingColor(color: Int) { pointRingColor = color }
    fun includeZero(include: Boolean) { includeZero = include }
    fun leftLabels(labels: AxisLabelConfig?) { leftLabels = labels }
    fun rightLabels(labels: AxisLabelConfig?) { rightLabels = labels }
    fun leftHighlightLabel(label: HighlightLabelConfig?) { leftHighlightLabel = label }
    fun rightHighlightLabel(label: HighlightLabelConfig?) { rightHighlightLabel = label }
    fun rangeMax(max: Float) { rangeMax = max }
    fun rangeMin(min: Float) { rangeMin = min }
    fun animate(animate: Boolean) { this.animate = animate }
    fun animationDuration(duration: Long) { animationDuration = duration }
    fun coordinateCallback(callback: ChartCallback?) { coordinateCallback = callback }
}

class KChartFactory(stockChart: StockChart, config: KChartConfig) : BaseChildChartFactory<KChartConfig>(stockChart, config) {
    override fun createChart() = KChart(stockChart, childChartConfig)
}

@SuppressLint("ViewConstructor")
class KChart(stockChart: StockChart, config: KChartConfig) : BaseChildChart<KChartConfig>(stockChart, config) {
    private val path = Path()
    private var indexSeries: List<DoubleArray>? = null
    private var reveal = 1f
    private var animator: ValueAnimator? = null

    private val isLine get() = chartConfig.chartType is KChartConfig.KChartType.Line || chartConfig.chartType is KChartConfig.KChartType.Area

    override fun onKEntitiesChanged() {
        if (!chartConfig.animate) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = chartConfig.animationDuration
            addUpdateListener { reveal = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        reveal = 1f
        super.onDetachedFromWindow()
    }

    override fun getYValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        fun take(v: Double?) {
            if (v == null || v.isNaN()) return
            result[0] = min(result[0], v.toFloat())
            result[1] = max(result[1], v.toFloat())
        }
        val entities = kEntities
        indexSeries = chartConfig.indexStyle?.series(entities)
        for (i in startIndex..endIndex) {
            val k = entities[i]
            if (k.containFlag(KEntity.FLAG_EMPTY)) continue
            if (isLine) take(k.closePrice) else { take(k.highPrice); take(k.lowPrice) }
            if (chartConfig.showAvgLine) take(k.avgPrice)
            indexSeries?.forEach { take(it[i]) }
        }
        if (chartConfig.includeZero) take(0.0)
        take(chartConfig.rangeMax?.toDouble())
        take(chartConfig.rangeMin?.toDouble())
    }

    override fun drawData(canvas: Canvas) {
        val entities = kEntities
        val main = chartMainDisplayArea
        canvas.save()
        canvas.clipRect(main.left, chartDisplayArea.top, main.left + main.width() * reveal, chartDisplayArea.bottom)
        when (val type = chartConfig.chartType) {
            is KChartConfig.KChartType.Line -> drawSeries(canvas, { entities[it].closePrice }, chartConfig.lineColor, chartConfig.lineWidth, null)
            is KChartConfig.KChartType.Area -> drawSeries(canvas, { entities[it].closePrice }, chartConfig.areaLineColor, chartConfig.areaLineWidth, chartConfig.areaColors)
            else -> drawCandles(canvas, type)
        }
        if (chartConfig.showAvgLine) {
            drawSeries(canvas, { entities[it].avgPrice ?: Double.NaN }, chartConfig.avgLineColor, chartConfig.avgLineWidth, null)
        }
        indexSeries?.forEachIndexed { line, values ->
            drawSeries(canvas, { values[it] }, chartConfig.indexStyle!!.colorOf(line), chartConfig.indexLineWidth, null)
        }
        canvas.restore()

        canvas.save()
        canvas.clipRect(main)
        val equal = stockChart.config.equalPrice
        if (chartConfig.showEqualPriceLine && equal != null) drawLevel(canvas, equal, chartConfig.equalPriceColor)
        val last = stockChart.lastVisibleNonEmptyIndex()
        if (chartConfig.showLastPriceLine && last != null) drawLevel(canvas, entities[last].closePrice, chartConfig.lastPriceColor)
        canvas.restore()

        chartConfig.chartType.highLowLabel?.let { drawHighLow(canvas, it) }
        chartConfig.leftLabels?.let { drawAxisLabels(canvas, it, false) }
        chartConfig.rightLabels?.let { if (equal != null && equal != 0.0) drawAxisLabels(canvas, it, true) }
        if (last != null && reveal >= 1f) {
            val x = xOf(last)
            val y = yOf(entities[last].closePrice)
            if (chartConfig.drawLastPoint) drawPoint(canvas, x, y)
            chartConfig.coordinateCallback?.coordinate(left + x, top + y)
        }
        chartConfig.indexStyle?.let { style ->
            shownIndex()?.let { style.draw(canvas, paint, entities, it, main.left, chartDisplayArea.top + style.textSize) }
        }
    }

    override fun drawHighlight(canvas: Canvas) {
        drawCrosshair(canvas, chartConfig.leftHighlightLabel, chartConfig.rightHighlightLabel)
        val idx = stockChart.highlight?.idx ?: return
        val k = kEntities.getOrNull(idx) ?: return
        if (chartConfig.drawHighlightPoint && !k.containFlag(KEntity.FLAG_EMPTY)) drawPoint(canvas, xOf(idx), yOf(k.closePrice))
    }

    /** A line through [value] of the entities in view, broken where it is NaN, over [fill] if given. */
    private fun drawSeries(canvas: Canvas, value: (Int) -> Double, color: Int, width: Float, fill: IntArray?) {
        val entities = kEntities
        path.reset()
        var started = false
        var firstX = 0f
        var lastX = 0f
        for (i in firstIndex..lastIndex) {
            val v = if (entities[i].containFlag(KEntity.FLAG_EMPTY)) Double.NaN else value(i)
            if (v.isNaN()) {
                if (fill == null) started = false
                continue
            }
            lastX = xOf(i)
            if (started) path.lineTo(lastX, yOf(v)) else {
                path.moveTo(lastX, yOf(v))
                if (firstX == 0f) firstX = lastX
                started = true
            }
        }
        if (path.isEmpty) return
        if (fill != null && fill.size >= 2) {
            val area = Path(path)
            area.lineTo(lastX, chartMainDisplayArea.bottom)
            area.lineTo(firstX, chartMainDisplayArea.bottom)
            area.close()
            paint.style = Paint.Style.FILL
            paint.shader = LinearGradient(0f, chartMainDisplayArea.top, 0f, chartMainDisplayArea.bottom, fill[0], fill[1], Shader.TileMode.CLAMP)
            canvas.drawPath(area, paint)
            paint.shader = null
        }
        paint.style = Paint.Style.STROKE
        paint.pathEffect = null
        paint.strokeWidth = width
        paint.color = color
        canvas.drawPath(path, paint)
    }

    private fun drawCandles(canvas: Canvas, type: KChartConfig.KChartType) {
        val config = stockChart.config
        val entities = kEntities
        val half = (xOf(1) - xOf(0)) * (1 - config.candleGapRatio) / 2
        paint.strokeWidth = chartConfig.candleLineWidth
        paint.pathEffect = null
        for (i in firstIndex..lastIndex) {
            val k = entities[i]
            if (k.containFlag(KEntity.FLAG_EMPTY)) continue
            paint.color = when {
                k.closePrice > k.openPrice -> config.increasingColor
                k.closePrice < k.openPrice -> config.decreasingColor
                else -> config.flatColor
            }
            val x = xOf(i)
            val open = yOf(k.openPrice)
            val close = yOf(k.closePrice)
            val top = min(open, close)
            val bottom = max(max(open, close), top + 1f)
            paint.style = Paint.Style.STROKE
            if (type is KChartConfig.KChartType.OhlcBar) {
                canvas.drawLine(x, yOf(k.highPrice), x, yOf(k.lowPrice), paint)
                canvas.drawLine(x - half, open, x, open, paint)
                canvas.drawLine(x, close, x + half, close, paint)
                continue
            }
            val hollow = type is KChartConfig.KChartType.HollowCandle && k.closePrice > k.openPrice
            canvas.drawLine(x, yOf(k.highPrice), x, if (hollow) top else yOf(k.lowPrice), paint)
            if (hollow) canvas.drawLine(x, bottom, x, yOf(k.lowPrice), paint)
            paint.style = if (hollow) Paint.Style.STROKE else Paint.Style.FILL
            canvas.drawRect(x - half, top, x + half, bottom, paint)
        }
    }

    private fun drawLevel(canvas: Canvas, value: Double, color: Int) {
        val y = yOf(value)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.color = color
        paint.pathEffect = dash
        canvas.drawLine(chartMainDisplayArea.left, y, chartMainDisplayArea.right, y, paint)
        paint.pathEffect = null
    }

    private fun drawPoint(canvas: Canvas, x: Float, y: Float) {
        val r = 3 * resources.displayMetrics.density
        paint.style = Paint.Style.FILL
        paint.color = chartConfig.pointRingColor
        canvas.drawCircle(x, y, r * 1.5f, paint)
        paint.color = chartConfig.pointColor
        canvas.drawCircle(x, y, r, paint)
    }

    private fun drawHighLow(canvas: Canvas, mark: KChartConfig.HighLowMarkConfig) {
        val entities = kEntities
        var high = -1
        var low = -1
        for (i in firstIndex..lastIndex) {
            val k = entities[i]
            if (k.containFlag(KEntity.FLAG_EMPTY)) continue
            if (high < 0 || highOf(k) > highOf(entities[high])) high = i
            if (low < 0 || lowOf(k) < lowOf(entities[low])) low = i
        }
        if (high < 0) return
        paint.textSize = mark.textSize.toFloat()
        paint.strokeWidth = mark.lineWidth.toFloat()
        paint.color = mark.color
        paint.pathEffect = null
        for ((i, value) in listOf(high to highOf(entities[high]), low to lowOf(entities[low]))) {
            val x = xOf(i)
            val y = yOf(value)
            val toRight = x < chartMainDisplayArea.centerX()
            val end = if (toRight) x + mark.lineLength else x - mark.lineLength
            paint.style = Paint.Style.STROKE
            canvas.drawLine(x, y, end, y, paint)
            val text = mark.formatter(value)
            paint.style = Paint.Style.FILL
            paint.getFontMetrics(tmpFontMetrics)
            val baseline = min(max(y - (tmpFontMetrics.ascent + tmpFontMetrics.descent) / 2,
                    chartDisplayArea.top - tmpFontMetrics.ascent), chartDisplayArea.bottom - tmpFontMetrics.descent)
            canvas.drawText(text, if (toRight) end + 2f else end - 2f - paint.measureText(text), baseline, paint)
        }
    }

    private fun highOf(k: KEntity) = if (isLine) k.closePrice else k.highPrice
    private fun lowOf(k: KEntity) = if (isLine) k.closePrice else k.lowPrice

    /** Left labels show the value at their height; right ones its change from the equal price, in percent. */
    private fun drawAxisLabels(canvas: Canvas, labels: KChartConfig.AxisLabelConfig, percent: Boolean) {
        val count = labels.labelCount()
        if (count <= 0) return
        paint.style = Paint.Style.FILL
        paint.textSize = labels.textSize()
        paint.isFakeBoldText = labels.isBold()
        paint.color = labels.textColor()
        paint.getFontMetrics(tmpFontMetrics)
        val height = tmpFontMetrics.bottom - tmpFontMetrics.top
        val start = chartDisplayArea.top + labels.marginTop()
        val end = chartDisplayArea.bottom - labels.marginBottom()
        val space = if (count <= 1) 0f else (end - start - height) / (count - 1)
        val equal = stockChart.config.equalPrice ?: 0.0
        for (i in 0 until count) {
            val top = start + i * space
            val value = valueAt(top + height / 2)
            val text = labels.formatter().invoke(if (percent) (value - equal) / equal * 100 else value)
            val x = if (percent) chartDisplayArea.right - labels.horizontalMargin() - paint.measureText(text) else labels.horizontalMargin()
            canvas.drawText(text, x, top - tmpFontMetrics.top, paint)
        }
        paint.isFakeBoldText = false
    }
}
