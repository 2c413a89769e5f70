// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the MACD chart's config and factory (DIF and DEA lines, MACD bars).
package com.github.solnera.childchart.macdchart

import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.base.IndicatorConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import label.LabelStyle

class a_2 : IndicatorConfig(histogram = true) {
    fun F(style: LabelStyle?) { this.style = style }
    fun z(): LabelStyle? = style
    fun D(label: HighlightLabelConfig?) { highlightLabel = label }
}

class b_2(stockChart: StockChart, config: a_2) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
