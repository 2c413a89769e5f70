/*
 * Holds the settings BarLineChart reads while drawing: left and right label configs, bar spacing
 * and stroke widths, line colours, and lineMode, which picks two lines split by index parity or a
 * single line.
 */
package com.github.solnera.childchart.cnchart

import android.graphics.Color
import androidx.annotation.ColorInt
import callback.AxisCallback
import callback.ChartCallback
import com.github.solnera.childchart.base.ChartStyle
import com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig

/**
 * The first seven parameters only pass through to BaseChildChartConfig; the rest are var
 * properties that can change after construction, and most of them are read anew in each draw.
 */
class BarLineChartConfig constructor(
        baseSize: Int = 500,
        basePosition: Int = 0,
        baseScalePointCount: Int = 0,
        leftAxisCallback: ChartCallback? = null,
        rightAxisCallback: AxisCallback? = null,
        baseMaxAxisValueScale: Float = 0f,
        baseMinAxisValueScale: Float = 0f,
        /**
         * 主子图表样式
         */
        var primaryStyle: ChartStyle? = null,
        /**
         * 次图表样式
         */
        var secondaryStyle: ChartStyle? = null,
        var leftLabelConfig: AxisLabelConfig? = null,
        var rightLabelConfig: AxisLabelConfig? = null,
        /**
         * 柱子之间的间隔比例，柱宽为(1 - barWidthRatio)
         */
        var barWidthRatio: Float = 0.5f,

        /**
         * Bar边框粗细
         */
        var barStrokeWidth: Float = 1.5f,

        /**
         * 线条宽度
         */
        var lineStrokeWidth: Float = 2f,

        /**
         * 第一根线的颜色
         */
        @ColorInt var firstLineColor: Int = Color.parseColor("#A6C2E8"),

        /**
         * 第二根线的颜色
         */
        @ColorInt var secondLineColor: Int = Color.parseColor("#FF9736"),

        /**
         * 线的颜色
         */
        @ColorInt var lineColor: Int = Color.parseColor("#A6C2E8"),

        /**
         * 为1时按奇偶位置分别绘制两根线，否则只绘制一根线
         */
        var lineMode: Int = 1

) : com.github.solnera.childchart.base.BaseChildChartConfig(
        baseSize,
        basePosition,
        baseScalePointCount,
        leftAxisCallback,
        rightAxisCallback,
        baseMaxAxisValueScale,
        baseMinAxisValueScale)
