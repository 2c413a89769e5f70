// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the time bar under a price chart, its config and factory.
package com.github.solnera.childchart.timebar

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.base.BaseChildChartConfig
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.entities.KEntity
import com.github.solnera.entities.containFlag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeBarConfig : BaseChildChartConfig() {

    /** Which entities get a time label and how it reads; the market ("US" or not) picks the time zone. */
    sealed class TimeLabelStyle(val market: String, val labelFormat: String, val highlightFormat: String) {
        /** Dates of K-line bars, four spread over the view. */
        class KLineDate(market: String) : TimeLabelStyle(market, "yyyy/MM/dd", "yyyy/MM/dd")
        /** One trading day: its first and last minute and the middle one. */
        class OneDay(market: String) : TimeLabelStyle(market, "HH:mm", "HH:mm")
        /** Five days: the first entity of each day. */
        class FiveDays(market: String) : TimeLabelStyle(market, "MM-dd", "MM-dd HH:mm")
        /** Minute K-line bars, four spread over the view. */
        class KLineMinute(market: String) : TimeLabelStyle(market, "MM/dd HH:mm", "MM/dd HH:mm")
    }

    var textSize = 24f
    var textColor = Color.GRAY
    var background = Color.TRANSPARENT
    var highlightBackground = Color.DKGRAY
    var highlightTextSize = 24f
    var drawTopLine = false
    var showHighlightLabel = true
    var style: TimeLabelStyle? = null
    var market = ""

    fun textSize(size: Int) { textSize = size.toFloat() }
    fun textColor(color: Int) { textColor = color }
    fun background(color: Int) { background = color }
    fun highlightBackground(color: Int) { highlightBackground = color }
    fun highlightTextSize(size: Int) { highlightTextSize = size.toFloat() }
    fun drawTopLine(draw: Boolean) { drawTopLine = draw }
    fun showHighlightLabel(show: Boolean) { showHighlightLabel = show }
    fun style(style: TimeLabelStyle) { this.style = style }
    fun market(market: String) { this.market = market }
}

class TimeBarFactory(stockChart: StockChart, config: TimeBarConfig) : BaseChildChartFactory<TimeBarConfig>(stockChart, config) {
    override fun createChart() = TimeBar(stockChart, childChartConfig)
}

@SuppressLint("ViewConstructor")
class TimeBar(stockChart: StockChart, config: TimeBarConfig) : BaseChildChart<TimeBarConfig>(stockChart, config) {

    private fun format(time: Long, pattern: String, style: TimeBarConfig.TimeLabelStyle): String {
        val market = chartConfig.market.ifEmpty { style.market }
        return SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone(if (market == "US") "America/New_York" else "Asia/Shanghai")
        }.format(Date(time))
    }

    override fun drawBackground(canvas: Canvas) {
        canvas.drawColor(chartConfig.background)
        if (chartConfig.drawTopLine) {
            paint.color = chartConfig.textColor
            paint.strokeWidth = 1f
            canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)
        }
    }

    override fun drawData(canvas: Canvas) {
        val style = chartConfig.style ?: return
        val entities = kEntities
        val last = stockChart.lastVisibleNonEmptyIndex() ?: return
        val first = firstIndex
        val indexes = when (style) {
            is TimeBarConfig.TimeLabelStyle.OneDay -> listOf(0, entities.size / 2, entities.size - 1)
            is TimeBarConfig.TimeLabelStyle.FiveDays -> (first..lastIndex).filter { entities[it].containFlag(2) && !entities[it].containFlag(KEntity.FLAG_EMPTY) }
            else -> (0..3).map { first + (last - first) * it / 3 }.distinct()
        }
        paint.style = Paint.Style.FILL
        paint.textSize = chartConfig.textSize
        paint.color = chartConfig.textColor
        paint.getFontMetrics(tmpFontMetrics)
        val baseline = height / 2f - (tmpFontMetrics.ascent + tmpFontMetrics.descent) / 2
        indexes.forEachIndexed { n, i ->
            val time = entities.getOrNull(i)?.time ?: 0L
            if (time <= 0L) return@forEachIndexed
            val text = format(time * 1000L, style.labelFormat, style)
            val w = paint.measureText(text)
            val x = when {
                style is TimeBarConfig.TimeLabelStyle.OneDay && n == 0 -> chartMainDisplayArea.left
                style is TimeBarConfig.TimeLabelStyle.OneDay && n == indexes.size - 1 -> chartMainDisplayArea.right - w
                style is TimeBarConfig.TimeLabelStyle.FiveDays -> xOf(i) - (xOf(1) - xOf(0)) / 2
                else -> xOf(i) - w / 2
            }
            canvas.drawText(text, x.coerceIn(0f, maxOf(0f, width - w)), baseline, paint)
        }
    }

    override fun drawHighlight(canvas: Canvas) {
        val style = chartConfig.style ?: return
        val idx = stockChart.highlight?.idx ?: return
        val k = kEntities.getOrNull(idx) ?: return
        if (!chartConfig.showHighlightLabel || k.time <= 0L) return
        val text = format(k.dotTime, style.highlightFormat, style)
        paint.textSize = chartConfig.highlightTextSize
        paint.getFontMetrics(tmpFontMetrics)
        val w = paint.measureText(text) + 8f
        val left = (xOf(idx) - w / 2).coerceIn(0f, maxOf(0f, width - w))
        paint.style = Paint.Style.FILL
        paint.color = chartConfig.highlightBackground
        canvas.drawRect(left, 0f, left + w, height.toFloat(), paint)
        paint.color = if (Color.luminance(chartConfig.highlightBackground) > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawText(text, left + 4f, height / 2f - (tmpFontMetrics.ascent + tmpFontMetrics.descent) / 2, paint)
    }
}
