package views.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.kchart.KChartConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.entities.KEntity
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils

/**
 * Frame layout that stacks a static price line chart under a placeholder image, and shows the
 * placeholder only when an empty entity list arrives.
 */
class OrderFiveDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0) {

    /**
     * Chart height in pixels, read from the styled attribute in init; it must be set before
     * mKChartConfig is first built, because that lazy block reads it only once.
     */
    private var mChartHeight: Int = 0
    private var mMarket: String = ""
    private var mPrecision: Int = 0
    /**
     * Starts at -99, which differs from the default greyFlag of 3, so the first initConfig call
     * with default arguments still counts as a change and applies the chart config.
     */
    private var mGreyFlag: Int = -99

    private var isConfigChange: Boolean = false
    private var isLand: Boolean = false

    private val mStockChart by lazy { StockChart(context) }
    private val emptyView by lazy { View(context).apply {
        setBackgroundResource(R.mipmap.c9)
        visibility = View.GONE
    } }

    /**
     * Turns off touch, scroll, load-more, scale and highlight, so the chart never reacts to
     * gestures. Building it also builds mKChartFactory and mKChartConfig.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            addChildChartFactories(mKChartFactory)
            touchEnabled(false)
            scrollEnabled(false)
            loadMoreEnabled(false)
            scaleEnabled(false)
            highlightEnabled(false)
            drawHorizontalCrosshair(false)
            horizontalPadding(0f)
            verticalPadding(0f)
        }
    }

    private val mKChartFactory by lazy { KChartFactory(mStockChart, mKChartConfig) }

    private val mKChartConfig by lazy {
        KChartConfig().apply {
            height(mChartHeight)
            lineWidth(com.github.solnera.util.DensityUtil.dp2px(context, 1f))
            lineColor(CommonUtils.getSkinColor(context, R.color.qa))
            showAvgLine(false)
            chartType(KChartConfig.KChartType.Line(mHighestAndLowestLabelConfig))
            indexStyle(null)
            showLastPriceLine(false)
            showEqualPriceLine(false)
            drawHighlightPoint(false)
            marginTop(com.github.solnera.util.DensityUtil.dp2px(context, 6f))
            marginBottom(com.github.solnera.util.DensityUtil.dp2px(context, 6f))
            drawLastPoint(false)
            drawHighlightPoint(false)
            animate(true)
            animationDuration(500L)
        }
    }

    /**
     * The formatter reads mPrecision each time it formats a label, so a new precision from
     * initConfig shows on the next draw without rebuilding this object.
     */
    private val mHighestAndLowestLabelConfig by lazy {
        KChartConfig.HighLowMarkConfig(
            { value: Double -> NumberFormatUtil.format(value, mPrecision) },
            CommonUtils.getSkinColor(context, R.color.V3),
            com.github.solnera.util.DensityUtil.dp2px(context, 11f),
            com.github.solnera.util.DensityUtil.dp2px(context, 1f),
            com.github.solnera.util.DensityUtil.dp2px(context, 8f)
        )
    }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.l).run {
                try {
                    // When the attribute is absent the 80f fallback is used as a pixel value; when
                    // attrs is null the height stays 0.
                    mChartHeight = getDimension(R.styleable.l_chartHeight, 80f).toInt()
                } finally {
                    recycle()
                }
            }
        }
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Added after the chart so it is drawn on top of it; it stays GONE until setKEntities gets
        // an empty list.
        addView(emptyView)
    }

    override fun applySkin() {
        super.applySkin()
        // Applies the current skin's line and label colours to the existing config; refresh then
        // redraws with them.
        mKChartConfig.apply{
            lineColor(CommonUtils.getSkinColor(context, R.color.qa))
            chartType.highLowLabel?.color(CommonUtils.getSkinColor(context, R.color.V3))
        }
        mStockChart.refresh()
    }

    /**
     * 初始化配置
     *
     * @param precision    小数位
     */
    fun initConfig(market: String, precision: Int = 3, greyFlag: Int = 3, isLand: Boolean = false) {
        // Reset on every call, so only a market, precision or greyFlag that differs from the
        // stored value triggers the resize and setConfig below.
        isConfigChange = false
        this.isLand = isLand
        if (mMarket != market) {
            this.mMarket = market
            isConfigChange = true
        }
        if (mPrecision != precision) {
            this.mPrecision = precision
            isConfigChange = true
        }
        if (mGreyFlag != greyFlag) {
            this.mGreyFlag = greyFlag
            isConfigChange = true
        }
        if (isConfigChange) {
            // The cast holds because addView inside a FrameLayout gives the child
            // FrameLayout.LayoutParams. This step replaces its default size with 100 by 69 dp,
            // centred.
            emptyView.layoutParams = (emptyView.layoutParams as FrameLayout.LayoutParams).apply {
                height = com.github.solnera.util.DensityUtil.dp2px(context, 69f)
                width = com.github.solnera.util.DensityUtil.dp2px(context, 100f)
                gravity = Gravity.CENTER
            }
            mStockChart.setConfig(mChartConfig)
            mStockChart.refresh()
        }
    }


    fun setKEntities(data: kotlin.collections.List<KEntity>?) {
        // A null list is ignored, which keeps the previous chart and placeholder state as they
        // were.
        if (data != null) {
            // Every candle is flattened to its price so the chart draws a plain line
            data.forEach { it.apply { val price = it.price ?: 0.toDouble()
            it.highPrice = price
            it.lowPrice = price
            it.openPrice = price
            it.closePrice = price }
            }
            mChartConfig.showAllEntities(data)
            mStockChart.refresh()
            // An empty list still refreshes the chart, then shows the placeholder over it.
            if(data.isNotEmpty()) {
                emptyView.visibility = View.GONE
            }else{
                emptyView.visibility = View.VISIBLE
            }
        }
    }
}
