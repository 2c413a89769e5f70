// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the MACD chart's config and factory (DIF and DEA lines, MACD bars).
package com.github.solnera.childchart.macdchart

import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.base.IndicatorConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import label.LabelStyle

class MacdChartConfig : IndicatorConfig(histogram = true) {
    fun style(style: LabelStyle?) { this.style = style }
    fun highlightLabel(label: HighlightLabelConfig?) { highlightLabel = label }
}

class MacdChartFactory(stockChart: StockChart, config: MacdChartConfig) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
