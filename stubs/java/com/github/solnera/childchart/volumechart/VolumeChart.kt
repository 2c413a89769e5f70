// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the volume bars under a price chart, their config and
// factory.
package com.github.solnera.childchart.volumechart

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.base.BaseChildChartConfig
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import label.LabelStyle
import kotlin.math.max

class VolumeChartConfig : BaseChildChartConfig() {
    var highlightLabel: HighlightLabelConfig? = null
    /** Labels the highest volume in view, at the top left. */
    var style: LabelStyle? = null
    var minBarWidth = 1f
    /** The share of an index's width left empty between bars. */
    var barGapRatio = 0.2f

    fun highlightLabel(label: HighlightLabelConfig?) { highlightLabel = label }
    fun style(style: LabelStyle?) { this.style = style }
    fun minBarWidth(width: Float) { minBarWidth = width }
    fun barGapRatio(ratio: Float) { barGapRatio = ratio }
}

class VolumeChartFactory(stockChart: StockChart, config: VolumeChartConfig) : BaseChildChartFactory<VolumeChartConfig>(stockChart, config) {
    override fun createChart() = VolumeChart(stockChart, childChartConfig)
}

/**
 * A bar is the rise colour when its close is above its open; a time-share point, whose open equals
 * its close, is compared with the close before it (the equal price for the first).
 */
@SuppressLint("ViewConstructor")
class VolumeChart(stockChart: StockChart, config: VolumeChartConfig) : BaseChildChart<VolumeChartConfig>(stockChart, config) {

    override fun getYValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        result[0] = 0f
        result[1] = 0f
        for (i in startIndex..endIndex) {
            val k = kEntities[i]
            if (!k.containFlag(KEntity.FLAG_EMPTY)) result[1] = max(result[1], k.volume.toFloat())
        }
    }

    override fun drawData(canvas: Canvas) {
        val config = stockChart.config
        val entities = kEntities
        val half = max(chartConfig.minBarWidth, (xOf(1) - xOf(0)) * (1 - chartConfig.barGapRatio)) / 2
        val zero = yOf(0.0)
        var previous = config.equalPrice ?: Double.NaN
        paint.style = Paint.Style.FILL
        for (i in 0..lastIndex) {
            val k = entities[i]
            if (k.containFlag(KEntity.FLAG_EMPTY)) continue
            val base = if (k.openPrice == k.closePrice) previous else k.openPrice
            previous = k.closePrice
            if (i < firstIndex) continue
            paint.color = when {
                base.isNaN() || k.closePrice == base -> config.flatColor
                k.closePrice > base -> config.increasingColor
                else -> config.decreasingColor
            }
            val x = xOf(i)
            canvas.drawRect(x - half, yOf(k.volume), x + half, zero, paint)
        }
        val style = chartConfig.style ?: return
        if (valueRange[1] <= 0f || firstIndex > lastIndex) return
        paint.textSize = style.textSize
        paint.color = style.textColor
        paint.getFontMetrics(tmpFontMetrics)
        val text = style.formatter(0, valueRange[1].toDouble())
        canvas.drawText(text, chartMainDisplayArea.left + style.paddingStart,
                max(chartMainDisplayArea.top - tmpFontMetrics.descent, -tmpFontMetrics.ascent), paint)
    }

    override fun drawHighlight(canvas: Canvas) {
        drawCrosshair(canvas, chartConfig.highlightLabel, null)
    }
}
