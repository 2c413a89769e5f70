// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the RSI chart's config and factory, with dashed lines at 30
// and 70.
package com.github.solnera.childchart.rsichart

import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.base.IndicatorConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import label.LabelStyle

class RsiChartConfig : IndicatorConfig(levels = listOf(30.0, 70.0)) {
    fun style(style: LabelStyle?) { this.style = style }
    fun levelColor(color: Int) { levelColor = color }
    fun highlightLabel(label: HighlightLabelConfig?) { highlightLabel = label }
}

class RsiChartFactory(stockChart: StockChart, config: RsiChartConfig) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
