// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the KDJ chart's config and factory.
package com.github.solnera.childchart.kdjchart

import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.base.IndicatorConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import label.LabelStyle

class KdjChartConfig : IndicatorConfig() {
    fun style(style: LabelStyle?) { this.style = style }
    fun highlightLabel(label: HighlightLabelConfig?) { highlightLabel = label }
}

class KdjChartFactory(stockChart: StockChart, config: KdjChartConfig) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
