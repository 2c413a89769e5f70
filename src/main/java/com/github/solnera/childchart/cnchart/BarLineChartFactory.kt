/*
 * Creates a BarLineChart for the given StockChart, using the config this factory was built with.
 */
package com.github.solnera.childchart.cnchart

import com.github.solnera.StockChart

class BarLineChartFactory constructor(
        stockChart: StockChart,
        childChartConfig: BarLineChartConfig)
    : com.github.solnera.childchart.base.BaseChildChartFactory<BarLineChartConfig>(stockChart, childChartConfig) {
    override fun createChart(): BarLineChart {
        return BarLineChart(stockChart, childChartConfig)
    }
}
