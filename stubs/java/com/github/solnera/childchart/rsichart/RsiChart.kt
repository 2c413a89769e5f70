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

class a_2 : IndicatorConfig(levels = listOf(30.0, 70.0)) {
    fun D(style: LabelStyle?) { this.style = style }
    fun x(): LabelStyle? = style
    fun A(color: Int) { levelColor = color }
    fun B(label: HighlightLabelConfig?) { highlightLabel = label }
}

class b_2(stockChart: StockChart, config: a_2) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
