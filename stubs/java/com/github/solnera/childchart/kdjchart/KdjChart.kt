// Stand-in for the stock chart library the app was built with (com.github.solnera); no registry
// serves it. Written from its callers: the KDJ chart's config and factory.
package com.github.solnera.childchart.kdjchart

import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChartFactory
import com.github.solnera.childchart.base.IndicatorChart
import com.github.solnera.childchart.base.IndicatorConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import label.LabelStyle

class a_2 : IndicatorConfig() {
    fun D(style: LabelStyle?) { this.style = style }
    fun x(): LabelStyle? = style
    fun B(label: HighlightLabelConfig?) { highlightLabel = label }
}

class b_2(stockChart: StockChart, config: a_2) : BaseChildChartFactory<IndicatorConfig>(stockChart, config) {
    override fun createChart() = IndicatorChart(stockChart, childChartConfig)
}
