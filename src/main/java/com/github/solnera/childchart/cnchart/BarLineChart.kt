/*
 * Draws bars from each entity's nowPrice and one or two lines from its dotAvgPrice on one shared
 * vertical scale, skipping entities that carry flag 1. getYValueRange scans the visible index
 * range, keeps the min and max of both series in fields, and returns the range of whichever series
 * has the larger max-to-min ratio. The scale helpers read those fields to stretch the other series
 * so both maxima meet. drawData paints bars, then lines, then the left and right value labels, and
 * each label turns its pixel position back into a value through that same scale.
 */
package com.github.solnera.childchart.cnchart

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import com.github.solnera.StockChart
import com.github.solnera.childchart.base.BaseChildChart
import com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig
import com.github.solnera.entities.containFlag
import com.github.solnera.util.FontLoader
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class BarLineChart constructor(stockChart: StockChart, chartConfig: BarLineChartConfig) :
        BaseChildChart<BarLineChartConfig>(stockChart, chartConfig) {

    /**
     * 标签起始位置的额外上边距
     */
    private var topOffset = 0f

    private val mTypeFace: Typeface? by lazy {
        FontLoader.loadFont(context, "fonts/D-DIN.otf")
    }
    private val barPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val linePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val labelPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = mTypeFace
    } }

    /**
     * nowPrice的最小值和最大值
     */
    private var minPrice = Float.MAX_VALUE
    private var maxPrice = -Float.MAX_VALUE

    /**
     * dotAvgPrice的最小值和最大值
     */
    private var minAvgPrice = Float.MAX_VALUE
    private var maxAvgPrice = -Float.MAX_VALUE

    /**
     * True when nowPrice spans the larger ratio; e.g. prices 10..20 give 2 and averages 5..8 give
     * 1.6, so the price range becomes the axis.
     */
    private fun isNowPriceRangeWider(): Boolean {
        return (maxPrice / minPrice) > (maxAvgPrice / minAvgPrice)
    }

    /**
     * 柱状图和左侧Y轴标签使用的缩放比例
     */
    private fun getCapitalScaleY(): Float {
        // When averages set the axis, bars are multiplied by maxAvgPrice / maxPrice; e.g. a price
        // max of 20 and an average max of 50 give 2.5, so the tallest bar reaches 50.
        return if (isNowPriceRangeWider()) {
            1.0f
        } else {
            maxAvgPrice / maxPrice
        }
    }

    /**
     * 折线和右侧Y轴标签使用的缩放比例
     */
    private fun getIndexScaleY(): Float {
        // When prices set the axis, average points are multiplied by maxPrice / maxAvgPrice; a
        // price max of 20 and an average max of 8 give 2.5, lifting 8 to 20.
        return if (isNowPriceRangeWider()) {
            (maxPrice / maxAvgPrice)
        } else {
            1.0f
        }
    }

    private fun drawBars(canvas: Canvas) {
        // Drawing is confined to a layer as wide as the main area and as tall as the whole display
        // area; restoreToCount at the end composites it back.
        val sc = canvas.saveLayer(chartMainDisplayArea.left, chartDisplayArea.top, chartMainDisplayArea.right, chartDisplayArea.bottom, null)
        barPaint.strokeWidth = chartConfig.barStrokeWidth

        // Each entity owns one unit of x in value space, so entity i's slot is i..i+1 before
        // mapRect converts it.
        val totalOneDotDrawWidth = 1f

        //第一个点需要向正方向移动相应的位置x
        val barWidth = (1 - chartConfig.barWidthRatio) * totalOneDotDrawWidth

        // With barWidthRatio 0.5 the bar is 0.5 wide and starts at 0.25, so bar i covers
        // i+0.25..i+0.75 and is centred on i+0.5, where drawAverageLines puts its points.
        var x = chartConfig.barWidthRatio * totalOneDotDrawWidth / 2

        kEntities.forEachIndexed { i, k ->
            if (!k.containFlag(1)) {
                barPaint.style = Paint.Style.FILL
                // Colours alternate by index parity, not by position among the bars actually
                // drawn.
                if (i % 2 == 0) {
                    barPaint.color = stockChart.config.evenBarColor()
                } else {
                    barPaint.color = stockChart.config.oddBarColor()
                }
                tmpRectF.left = x
                tmpRectF.top = k.nowPrice * getCapitalScaleY()
                tmpRectF.right = x + barWidth
                tmpRectF.bottom = 0f
                mapRect(tmpRectF)
                canvas.drawRect(tmpRectF, barPaint)
            }
            // x advances for flagged entities too, so every bar stays aligned with its index.
            x += barWidth + chartConfig.barWidthRatio * totalOneDotDrawWidth
        }

        canvas.restoreToCount(sc)
    }

    private fun drawAxisLabels(canvas: Canvas, isLeft: Boolean, config: AxisLabelConfig) {
        if (config.labelCount() <= 0) return

        labelPaint.textSize = config.textSize()
        labelPaint.isFakeBoldText = config.isBold()
        labelPaint.getFontMetrics(tmpFontMetrics)
        labelPaint.color = config.textColor()

        val labelHeight = tmpFontMetrics.run { bottom - top }

        var startY = chartDisplayArea.top + topOffset + config.marginTop()
        val endY = chartDisplayArea.bottom - config.marginBottom()
        // Labels are spread evenly with equal gaps; e.g. startY 10, endY 210 and three labels 20
        // high give (200 - 60) / 2 = 70, so their tops sit at 10, 100 and 190, and a single label
        // needs no gap.
        val space = if (config.labelCount() <= 1) {
            0f
        } else {
            (endY - startY - config.labelCount() * labelHeight) / (config.labelCount() - 1)
        }

        for (i in 1..config.labelCount()) {
            tmp2FloatArray[0] = 0f
            // The label's vertical centre is mapped back to a value, so each label shows the value
            // at its own height.
            tmp2FloatArray[1] = startY + labelHeight / 2
            invertMapPoints(tmp2FloatArray)
            val labelText: String
            val x: Float
            if (isLeft) {
                // Dividing by the bar scale gives nowPrice units; the float goes through its
                // decimal text, so the double matches the printed float.
                labelText = config.formatter().invoke(tmp2FloatArray[1].toString().toDouble() / getCapitalScaleY())
                x = config.horizontalMargin()
            } else {
                // The right axis divides by the line scale to give dotAvgPrice units, and its text
                // ends horizontalMargin from the right edge.
                labelText = config.formatter().invoke(tmp2FloatArray[1].toString().toDouble() / getIndexScaleY())
                x = chartDisplayArea.right - config.horizontalMargin() - labelPaint.measureText(labelText)
            }
            // fontMetrics.top is negative, so this baseline puts the top of the text at startY.
            canvas.drawText(labelText, x, startY - tmpFontMetrics.top, labelPaint)
            if (i != config.labelCount()) {
                startY += labelHeight + space
            }
        }
    }

    private fun drawYAxisLabels(canvas: Canvas) {
        chartConfig.leftLabelConfig?.let {
            drawAxisLabels(canvas, true, it)
        }
        chartConfig.rightLabelConfig?.let {
            drawAxisLabels(canvas, false, it)
        }

    }

    /**
     * 偶数下标的点连成第一根线，奇数下标的点连成第二根线（lineMode为1时）
     */
    private fun drawAverageLines(canvas: Canvas) {
        val sc = canvas.saveLayer(chartMainDisplayArea.left, chartDisplayArea.top, chartMainDisplayArea.right, chartDisplayArea.bottom, null)
        linePaint.strokeWidth = chartConfig.lineStrokeWidth
        // These hold the last unflagged even and odd index; starting at 0 and 1, the first point
        // of each parity draws a zero-length segment onto itself when it is unflagged.
        var firstPricePoint = 0
        var secondPricePoint = 1
        kEntities.forEachIndexed { i, k ->
            if (!k.containFlag(1)) {
                val isOddNumberPoint = i % 2 == 0
                val scale = getIndexScaleY()
                // 画折线，水平向右偏移半个点
                when (chartConfig.lineMode) {
                    1 -> {
                        if (isOddNumberPoint) {
                            linePaint.color = chartConfig.firstLineColor
                            tmp4FloatArray[0] = firstPricePoint + 0.5f
                            // A null dotAvgPrice is plotted as 0.
                            tmp4FloatArray[1] = (kEntities[firstPricePoint].dotAvgPrice ?: 0f) * scale
                            tmp4FloatArray[2] = i + 0.5f
                            tmp4FloatArray[3] = (kEntities[i].dotAvgPrice ?: 0f) * scale
                            mapPoints(tmp4FloatArray)
                            canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], linePaint)
                        } else {
                            linePaint.color = chartConfig.secondLineColor
                            tmp4FloatArray[0] = secondPricePoint + 0.5f
                            tmp4FloatArray[1] = (kEntities[secondPricePoint].dotAvgPrice
                                    ?: 0f) * scale
                            tmp4FloatArray[2] = i + 0.5f
                            tmp4FloatArray[3] = (kEntities[i].dotAvgPrice ?: 0f) * scale
                            mapPoints(tmp4FloatArray)
                            canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], linePaint)
                        }
                    }
                    else -> {
                        // Outside lineMode 1 only points with even indices are joined, in
                        // lineColor; odd points still update secondPricePoint but draw nothing.
                        if (isOddNumberPoint) {
                            linePaint.color = chartConfig.lineColor
                            tmp4FloatArray[0] = firstPricePoint + 0.5f
                            tmp4FloatArray[1] = (kEntities[firstPricePoint].dotAvgPrice ?: 0f) * scale
                            tmp4FloatArray[2] = i + 0.5f
                            tmp4FloatArray[3] = (kEntities[i].dotAvgPrice ?: 0f) * scale
                            mapPoints(tmp4FloatArray)
                            canvas.drawLine(tmp4FloatArray[0], tmp4FloatArray[1], tmp4FloatArray[2], tmp4FloatArray[3], linePaint)
                        }
                    }
                }
                // Updated after drawing, so each segment starts at the previous point of the same
                // parity and flagged entities are bridged.
                if (isOddNumberPoint) {
                    firstPricePoint = i
                } else {
                    secondPricePoint = i
                }
            }
        }
        canvas.restoreToCount(sc)
    }

    override fun drawAddition(canvas: Canvas) {}

    /**
     * Rewrites the four min/max fields that getCapitalScaleY and getIndexScaleY read, so drawing
     * follows the range from the latest call.
     */
    override fun getYValueRange(startIndex: Int, endIndex: Int, result: FloatArray) {
        //计算所有点的最大和最小值
        minPrice = Float.MAX_VALUE
        maxPrice = -Float.MAX_VALUE
        minAvgPrice = Float.MAX_VALUE
        maxAvgPrice = -Float.MAX_VALUE
        // Only unflagged entities in the inclusive range count, and a null dotAvgPrice counts as
        // 0; if none qualify, both ratios are -1, so the untouched MAX_VALUE and -MAX_VALUE are
        // returned.
        kEntities.forEachIndexed { i, k ->
            if (i in startIndex..endIndex && !k.containFlag(1)) {
                minPrice = min(minPrice, k.nowPrice)
                maxPrice = max(maxPrice, k.nowPrice)
                minAvgPrice = min(minAvgPrice, k.dotAvgPrice ?: 0f)
                maxAvgPrice = max(maxAvgPrice, k.dotAvgPrice ?: 0f)
            }
        }
        if (isNowPriceRangeWider()) {
            result[0] = minPrice
            result[1] = maxPrice
        } else {
            result[0] = minAvgPrice
            result[1] = maxAvgPrice
        }
    }

    override fun drawHighlight(canvas: Canvas) {}

    override fun preDrawHighlight(canvas: Canvas) {}

    /**
     * The order sets the stacking: lines paint over bars and labels over both.
     */
    override fun drawData(canvas: Canvas) {
        drawBars(canvas)
        drawAverageLines(canvas)
        drawYAxisLabels(canvas)
    }

    override fun preDrawData(canvas: Canvas) {}

    override fun onKEntitiesChanged() {}

    override fun drawBackground(canvas: Canvas) {}

    override fun postDrawData(canvas: Canvas) {}
}
