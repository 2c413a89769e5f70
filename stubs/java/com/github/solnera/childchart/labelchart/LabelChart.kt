// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the row of indicator values between a price chart and the
// chart below it, its config and factory.
package com.github.solnera.childchart.labelchart

import android.annotation.SuppressLint
import android.graphics.Canvas
import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.base.BaseChildChartConfig
import com.github.solnera.childchart.base.BaseChildChartFactory
import label.LabelStyle

class LabelChartConfig : BaseChildChartConfig() {
    var style: LabelStyle? = null

    fun style(style: LabelStyle?) { this.style = style }
}

class LabelChartFactory(stockChart: StockChart, config: LabelChartConfig) : BaseChildChartFactory<LabelChartConfig>(stockChart, config) {
    override fun createChart() = LabelChart(stockChart, childChartConfig)
}

/** Shows the style's values at the highlighted entity, else at the last one in view. */
@SuppressLint("ViewConstructor")
class LabelChart(stockChart: StockChart, config: LabelChartConfig) : BaseChildChart<LabelChartConfig>(stockChart, config) {
    override fun drawData(canvas: Canvas) {
        val style = chartConfig.style ?: return
        val index = shownIndex() ?: return
        paint.textSize = style.textSize
        paint.getFontMetrics(tmpFontMetrics)
        style.draw(canvas, paint, kEntities, index, chartMainDisplayArea.left, height / 2f - (tmpFontMetrics.ascent + tmpFontMetrics.descent) / 2)
    }
}
