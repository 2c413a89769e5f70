// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. The chart of an indicator under a price chart (MACD, KDJ, RSI): the lines of its
// label style's series, in the style's colours.
package com.github.solnera.childchart.base

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.github.solnera.StockChart
import label.LabelStyle
import kotlin.math.max
import kotlin.math.min

/** [histogram] draws the last series as bars from 0; [levels] are dashed lines in [levelColor]. */
open class IndicatorConfig(private val histogram: Boolean = false, val levels: List<Double> = emptyList()) : BaseChildChartConfig() {
    var style: LabelStyle? = null
    var highlightLabel: HighlightLabelConfig? = null
    var levelColor = Color.GRAY

    fun lineCount(series: Int) = if (histogram) series - 1 else series
}

@SuppressLint("ViewConstructor")
class IndicatorChart(stockChart: StockChart, config: IndicatorConfig) : BaseChildChart<IndicatorConfig>(stockChart, config) {
    private var series: List<DoubleArray> = emptyList()
    private val path = Path()

    override fun getYValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        series = chartConfig.style?.series(kEntities) ?: emptyList()
        for (values in series) {
            for (i in startIndex..endIndex) {
                if (values[i].isNaN()) continue
                result[0] = min(result[0], values[i].toFloat())
                result[1] = max(result[1], values[i].toFloat())
            }
        }
    }

    override fun drawData(canvas: Canvas) {
        val style = chartConfig.style ?: return
        paint.pathEffect = null
        if (chartConfig.lineCount(series.size) < series.size) {
            val bars = series.last()
            val half = (xOf(1) - xOf(0)) * (1 - stockChart.config.candleGapRatio) / 2
            paint.style = Paint.Style.FILL
            for (i in firstIndex..lastIndex) {
                if (bars[i].isNaN()) continue
                paint.color = if (bars[i] >= 0) stockChart.config.increasingColor else stockChart.config.decreasingColor
                canvas.drawRect(xOf(i) - half, min(yOf(bars[i]), yOf(0.0)), xOf(i) + half, max(yOf(bars[i]), yOf(0.0)), paint)
            }
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.5f
        for (line in 0 until chartConfig.lineCount(series.size)) {
            path.reset()
            var started = false
            for (i in firstIndex..lastIndex) {
                val v = series[line][i]
                if (v.isNaN()) { started = false; continue }
                if (started) path.lineTo(xOf(i), yOf(v)) else path.moveTo(xOf(i), yOf(v))
                started = true
            }
            paint.color = style.colorOf(line)
            canvas.drawPath(path, paint)
        }
        paint.color = chartConfig.levelColor
        paint.strokeWidth = 1f
        paint.pathEffect = dash
        for (level in chartConfig.levels) {
            val y = yOf(level)
            if (y in chartMainDisplayArea.top..chartMainDisplayArea.bottom) canvas.drawLine(chartMainDisplayArea.left, y, chartMainDisplayArea.right, y, paint)
        }
        paint.pathEffect = null
    }

    override fun drawHighlight(canvas: Canvas) {
        drawCrosshair(canvas, chartConfig.highlightLabel, null)
    }
}
