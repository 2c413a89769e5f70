/*
 * Hosts a stock chart that draws candle (K-line) data as a price chart, a time bar, an indicator
 * label row and one lower chart that can be volume, MACD, KDJ or RSI, with overlay buttons, an
 * empty-state image and a loading spinner on top. initConfig stores market, precision and time
 * type and installs the lazily built StockChartConfig. After that, setKEntities supplies the data,
 * appendLeftKEntities prepends older history after a left-edge load-more, and updateLatest patches
 * the newest candle from live quotes. The formatters and the axis-range helpers share mPrecision,
 * mMarket and the min/max price fields. Gestures and highlights from the chart are passed on
 * through the three public callback interfaces.
 */
package views.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.UserCache
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.util.DensityUtil
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R
import com.wang.avi.AVLoadingIndicatorView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import label.TextLabelStyle
import callback.AxisCallback
import listener.ChartListener
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils
import utils.DateUtil

/**
 * FrameLayout that also serves as the chart's ChartListener, AxisCallback and gesture callback, so
 * the StockChart and its configs report back into this same instance; the skin base class calls
 * applySkin when colors change.
 */
class KLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), ChartListener, AxisCallback,
    StockChart.GestureCallback {
    /**
     * Called from onLeftLoadMore when the chart reaches its left edge; appendLeftKEntities is the
     * method that prepends the older entities that arrive in reply.
     */
    interface LoadMoreCallback {
        fun load()
    }

    /**
     * move receives the highlighted entity and the entity just before it, or null at index 0;
     * cancel is called when the highlight ends or cannot be placed.
     */
    interface HighlightCallback {
        fun move(curItem: KEntity, preItem: KEntity?)

        fun cancel()
    }

    /**
     * doubleClick fires both for a double-tap on the chart and for a tap on the fullscreen button,
     * so one handler serves both.
     */
    interface OnChartCustomGestureListener {
        /**
         * 双击全屏监听
         */
        fun doubleClick()

        fun barChartClick()

        fun lineChartClick()

        /**
         * 点击K线类型
         */
        fun switchType()
    }

    var onChartCustomGestureListener: OnChartCustomGestureListener? = null

    var highlightCallback: HighlightCallback? = null

    var loadMoreCallback: LoadMoreCallback? = null

    /**
     * Created on first access, which happens in init when it is added as the first child;
     * registering this view as gesture callback routes doubleTap, barChartTap and lineChartTap to
     * the overrides below.
     */
    private val mStockChart by lazy {
        StockChart(context).apply {
            setOnCustomGestureCallback(this@KLineView)
        }
    }


    //全屏按钮
    private val fullscreenButton by lazy {
        // Starts hidden; setKEntities shows it only in portrait, and initConfig gives it a 20 dp
        // size and anchors it at the bottom end.
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_chart_fullscreen)
            setOnClickListener {
                onChartCustomGestureListener?.doubleClick()
            }
            visibility = View.GONE
        }
    }

    //类型按钮
    private val moreType by lazy {
        // Starts hidden and becomes visible once data arrives; switchKLineType swaps its icon to
        // match the selected price-chart style.
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_kline_style_default)
            setOnClickListener {
                onChartCustomGestureListener?.switchType()
            }
            visibility = View.GONE
        }
    }

    /**
     * Centered 100 x 69 dp image; setKEntities shows it for an empty list and hides it when data
     * arrives.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.img_chart_empty)
            visibility = View.GONE
        }
    }

    //加载更多菊花
    private val mLoadingMoreView by lazy {
        // Spinner placed at the left edge, vertically centered, and toggled by loadMore and
        // loadMoreFinish.
        AVLoadingIndicatorView(context).apply {
            setIndicatorColor(Color.parseColor("#80448EF6"))
            setIndicator("BallSpinFadeLoaderIndicator")
            visibility = View.GONE
        }
    }

    /**
     * Set by initConfig when market, precision or time type differs from the stored value; only
     * then are the buttons re-laid out and the config installed again.
     */
    private var isConfigChange = false
    /**
     * Landscape flag from initConfig; it selects 140 instead of 70 slots in setKEntities and keeps
     * the fullscreen button hidden.
     */
    private var isLand = false

    /**
     * Lower-chart type currently applied: 4 is MACD, 5 is KDJ, 6 is RSI and any other value is
     * volume, the same mapping barIndex uses. doBarChartSwitch compares it with the cached
     * preference to decide whether to swap charts.
     */
    private var mBarChartType = UserCache.getDetailKlineBarStyle()

    /**
     * Indicator type of the price chart: 1 is BOLL, 2 is EMA and any other value is MA, as in
     * lineIndex. doLineChartSwitch compares it with the cached preference.
     */
    private var mLineChartType = UserCache.getDetailKlineStyle()


    private val mKChartFactory by lazy {
        KChartFactory(mStockChart, mKChartConfig)
    }


    /**
     * Child factories are added in this order: price chart, time bar, indicator label row, then
     * the lower chart. doBarChartSwitch depends on the lower chart being the last entry, because
     * it removes the last factory before adding the new one. Building this object also builds
     * every config it refers to, so mChartHeight is read at that moment.
     */
    private val mChartConfig: StockChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.chart_background))
            addChildChartFactories(
                mKChartFactory,
                mTimeBarFactory,
                mIndexLabelFactory,
                when (mBarChartType) {
                    4 -> mMACDChartFactory
                    5 -> mKDJChartFactory
                    6 -> mRSIChartFactory
                    else -> mVolChartFactory
                }
            )
            minVisibleCount(8f)
            scrollEnabled(true)
            candleGapRatio(0.5f)
            loadMoreEnabled(true)
            scaleEnabled(true)
            highlightEnabled(true)
            crosshairColor(
                CommonUtils.getSkinColor(context, R.color.chart_grid)
            )
            crosshairDashColor(
                CommonUtils.getSkinColor(context, R.color.chart_grid)
            )
            increasingColor(
                CommonUtils.getSkinColor(context, R.color.chart_highlight_line)
            )
            decreasingColor(
                CommonUtils.getSkinColor(context, R.color.chart_border)
            )
            // Passes this view as the chart listener, so load-more events reach onLeftLoadMore and
            // onRightLoadMore.
            chartListener(this@KLineView)
        }
    }

    /**
     * The price chart gets 2.1/3 of mChartHeight and every lower chart gets 0.9/3, so together
     * they fill the space left after the time bar and the label row. For example, 450 px left
     * gives 315 px for prices and 135 px below. The label formatters read mPrecision each time
     * they run, so a precision set later by initConfig is still used.
     */
    private val mKChartConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig(
            kChartType = com.github.solnera.childchart.kchart.KChartConfig.KChartType.Candle(mHighestAndLowestLabelConfig)
        ).apply {
            height((mChartHeight / 3f * 2.1f).toInt())
            indexStyle(lineIndex(mLineChartType))
            DensityUtil.let { util ->
                areaLineWidth(util.dp2px(context, 0.5f))
                areaLineColor(CommonUtils.getSkinColor(context, R.color.chart_line))
                // The area fill runs from the skin fill color to a fully transparent color.
                areaColors(
                    intArrayOf(
                        CommonUtils.getSkinColor(context, R.color.chart_line_fill),
                        Color.parseColor("#00000000")
                    )
                )
                marginTop(util.dp2px(context, 30f))
                marginBottom(util.dp2px(context, 30f))
                candleLineWidth(2f)
                // Five price labels on the axis, each formatted to mPrecision decimals.
                leftLabels(
                    com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(
                        labelCount = 5,
                        formatter = { priceLineValue ->
                            NumberFormatUtil.format(
                                priceLineValue,
                                mPrecision
                            )
                        },
                        textSize = util.dp2px(context, 11f),
                        textColor = CommonUtils.getSkinColor(context, R.color.chart_price_line_text),
                        horizontalMargin = CommonUtils.dpToPx(1f),
                        marginTop = CommonUtils.dpToPx(3f),
                        marginBottom = CommonUtils.dpToPx(3f)
                    )
                )
                leftHighlightLabel(
                    HighlightLabelConfig(
                        labelBackground = CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg),
                        labelGap = CommonUtils.dpToPx(3f).toFloat(),
                        labelTextSize = util.dp2px(context, 11f).toFloat(),
                        valueFormatter = { priceLineValue ->
                            NumberFormatUtil.format(
                                priceLineValue,
                                mPrecision
                            )
                        }
                    )
                )
            }
            indexLineWidth(2f)
            highlightListener(this@KLineView)
        }
    }

    private val mTimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    /**
     * No time label style is set here; initConfig sets it, because the style depends on the time
     * type and the market.
     */
    private val mTimeBarConfig by lazy {
        com.github.solnera.childchart.timebar.TimeBarConfig().apply {
            DensityUtil.let { util ->
                textSize(util.dp2px(context, 11f))
                height(util.dp2px(context, 17f))
                textColor(CommonUtils.getSkinColor(context, R.color.chart_label_text))
                background(CommonUtils.getColor(context, R.color.chart_background))
                highlightBackground(CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg))
                highlightTextSize(util.dp2px(context, 11f))
            }
        }
    }

    private val mIndexLabelFactory by lazy {
        com.github.solnera.childchart.labelchart.LabelChartFactory(mStockChart, mIndexLabelConfig)
    }

    /**
     * The label row's text style follows the lower-chart type through barIndex; doBarChartSwitch
     * replaces it when the type changes.
     */
    private val mIndexLabelConfig by lazy {
        com.github.solnera.childchart.labelchart.LabelChartConfig().apply {
            height(DensityUtil.dp2px(context, 16f))
            style(barIndex(mBarChartType))
        }
    }

    private val mVolChartFactory by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartFactory(mStockChart, mVolChartConfig)
    }

    /**
     * Volume values, in the highlight label and in the text label, go through formatSignedAmount
     * with the current mMarket; a null point or a null formatting result shows "--".
     */
    private val mVolChartConfig by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartConfig().apply {
            height((mChartHeight / 3f * 0.9f).toInt())
            highlightLabel(
                HighlightLabelConfig(
                    labelBackground = CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg),
                    labelGap = CommonUtils.dpToPx(2f).toFloat(),
                    labelTextSize = CommonUtils.dpToPx(11f).toFloat(),
                    valueFormatter = { priceLineValue ->
                        CommonUtils.instance.formatSignedAmount(
                            context,
                            priceLineValue,
                            mMarket
                        )
                    }
                )
            )
            marginTop(CommonUtils.dpToPx(18f))
            val textStyle = TextLabelStyle.VOL(
                textSize = CommonUtils.dpToPx(11f).toFloat(),
                textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.chart_label_text)),
                formatter = { _, point ->
                    if (point == null) "--" else CommonUtils.instance.formatSignedAmount(
                        context,
                        point,
                        mMarket
                    )
                        ?: "--"
                },
                paddingStart = 0f
            )
            style(textStyle)
            minBarWidth(1f)
            barGapRatio(0.3f)
        }
    }

    private val mMACDChartFactory by lazy {
        com.github.solnera.childchart.macdchart.MacdChartFactory(mStockChart, mMACDChartConfig)
    }

    /**
     * MACD, KDJ and RSI use the same 0.9/3 height and the same 18 dp top margin as the volume
     * chart, so swapping lower charts keeps the layout.
     */
    private val mMACDChartConfig by lazy {
        com.github.solnera.childchart.macdchart.MacdChartConfig().apply {
            height((mChartHeight / 3f * 0.9f).toInt())
            style(barIndex(4))
            marginTop(CommonUtils.dpToPx(18f))
            highlightLabel(
                HighlightLabelConfig(
                    labelBackground = CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg),
                    labelGap = CommonUtils.dpToPx(2f).toFloat(),
                    labelTextSize = CommonUtils.dpToPx(11f).toFloat(),
                    valueFormatter = { priceLineValue ->
                        NumberFormatUtil.format(
                            priceLineValue,
                            mPrecision
                        )
                    }
                )
            )
        }
    }

    private val mKDJChartFactory by lazy {
        com.github.solnera.childchart.kdjchart.KdjChartFactory(mStockChart, mKDJChartConfig)
    }

    private val mKDJChartConfig by lazy {
        com.github.solnera.childchart.kdjchart.KdjChartConfig().apply {
            height((mChartHeight / 3f * 0.9f).toInt())
            style(barIndex(5))
            marginTop(CommonUtils.dpToPx(18f))
            highlightLabel(
                HighlightLabelConfig(
                    labelBackground = CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg),
                    labelGap = CommonUtils.dpToPx(2f).toFloat(),
                    labelTextSize = CommonUtils.dpToPx(11f).toFloat(),
                    valueFormatter = { priceLineValue ->
                        NumberFormatUtil.format(
                            priceLineValue,
                            mPrecision
                        )
                    }
                )
            )
        }
    }

    private val mRSIChartFactory by lazy {
        com.github.solnera.childchart.rsichart.RsiChartFactory(mStockChart, mRSIChartConfig)
    }

    /**
     * Apart from its style, RSI also sets a level line color, which applySkin refreshes as well.
     */
    private val mRSIChartConfig by lazy {
        com.github.solnera.childchart.rsichart.RsiChartConfig().apply {
            height((mChartHeight / 3f * 0.9f).toInt())
            style(barIndex(6))
            levelColor(CommonUtils.getSkinColor(context, R.color.chart_line))
            highlightLabel(
                HighlightLabelConfig(
                    labelBackground = CommonUtils.getSkinColor(context, R.color.chart_highlight_label_bg),
                    labelGap = CommonUtils.dpToPx(2f).toFloat(),
                    labelTextSize = CommonUtils.dpToPx(11f).toFloat(),
                    valueFormatter = { priceLineValue ->
                        NumberFormatUtil.format(
                            priceLineValue,
                            mPrecision
                        )
                    }
                )
            )
            marginTop(CommonUtils.dpToPx(18f))
        }
    }

    //高点低点标识
    private val mHighestAndLowestLabelConfig by lazy {
        // High/low markers are formatted to mPrecision; this config is shared by the candle,
        // hollow-candle and OHLC styles, while the line and area styles get null.
        DensityUtil.let { util ->
            com.github.solnera.childchart.kchart.KChartConfig.HighLowMarkConfig(
                { priceValue -> NumberFormatUtil.format(priceValue, mPrecision) },
                CommonUtils.getSkinColor(context, R.color.chart_high_low_label),
                util.dp2px(context, 11f),
                util.dp2px(context, 1f),
                util.dp2px(context, 8f)
            )
        }
    }

    /**
     * Market code from initConfig. "US" selects New York time in updateLatest; the code is also
     * passed to amount formatting and to the time bar styles.
     */
    private var mMarket = ""
    /**
     * Number of decimals used by every price formatter and by the axis-range helpers.
     */
    private var mPrecision = 0

    /**
     * Stored only so that initConfig can detect a change; the time bar uses minute labels when the
     * value contains "min".
     */
    private var mTimeType = ""
    /**
     * Index of the newest real candle in the config's entity list, not counting the empty padding
     * entities; it is -1 until data arrives.
     */
    private var mLatestIndex = -1

    /**
     * Price extremes read by getRangeMax and getRangeMin; setKEntities resets them, and they only
     * take in prices when the data holds one real candle.
     */
    private var mMinPrice = Float.MAX_VALUE
    private var mMaxPrice = Float.MIN_VALUE


    /**
     * Height left for the price chart and the lower chart: the view height minus the time bar and
     * label row heights. The configs that read it are lazy, so each keeps the value from its first
     * creation and a later resize does not change it.
     */
    private val mChartHeight: Int
        get() {
            val labelCfg = mTimeBarConfig
            val indexCfg = mIndexLabelConfig

            val indexHeight = indexCfg.height
            val labelHeight = labelCfg.height
            return height - labelHeight - indexHeight
        }

    /**
     * Fixed-decimal formatting with the given rounding mode; any precision other than 1, 2, 4, 5
     * or 6 uses three decimals. ENGLISH symbols keep "." as the decimal separator, so the result
     * parses back with toFloat in the range helpers.
     */
    private fun formatPrecision(o: Float, precision: Int, r: RoundingMode): String {
        val pattern = when (precision) {
            2 -> "#####0.00"
            4 -> "#####0.0000"
            1 -> "#####0.0"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val df =
            DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = r
        return df.format(o)
    }


    //最大值
    //每次最大最小值变化 后需重新获取推荐大小
    private fun getRangeMax(): Float {
        //间隔
        val offset = 1 / 10.0.pow(mPrecision.toDouble()).toFloat()
        // offset is one step of the last shown decimal, for example 0.01 at precision 2. If the
        // spread is below two steps, the upper bound is max plus two steps; otherwise it is max
        // plus 10% of the spread, rounded up. At precision 2, high = low = 10.00 gives about
        // 10.02, and high 11 with low 10 gives about 11.10.
        val maxPriceToMinPriceInterval = (mMaxPrice - mMinPrice).absoluteValue
        return if (offset > maxPriceToMinPriceInterval / 2) {
            formatPrecision(
                mMaxPrice + offset * 2,
                mPrecision,
                RoundingMode.UP
            ).toFloat()
        } else {
            formatPrecision(
                mMaxPrice + maxPriceToMinPriceInterval * 0.1f,
                mPrecision,
                RoundingMode.UP
            ).toFloat()
        }
    }

    /**
     * Lower bound, mirroring getRangeMax: min minus two steps, or min minus 10% of the spread,
     * rounded down. At precision 2, high = low = 10.00 gives about 9.98, and low 10 with high 11
     * gives about 9.90.
     */
    private fun getRangeMin(): Float {
        val offset = 1 / 10.0.pow(mPrecision.toDouble()).toFloat()
        val offsetToMax = (mMaxPrice - mMinPrice).absoluteValue
        val res = if (offset > offsetToMax / 2) {
            formatPrecision(
                mMinPrice - offset * 2,
                mPrecision,
                RoundingMode.DOWN
            ).toFloat()
        } else {
            formatPrecision(
                mMinPrice - offsetToMax * 0.1f,
                mPrecision,
                RoundingMode.DOWN
            ).toFloat()
        }
        return res
    }


    /**
     * Resets the extremes and records the newest real index before any padding. The caller's list
     * is then padded in place with empty entities up to 70 slots in portrait or 140 in landscape,
     * and the last window is shown. For example, 50 portrait entities get 20 empty ones appended,
     * the start is 0 and mLatestIndex is 49. An empty list only shows emptyView, leaves the chart
     * as it was and sets mLatestIndex to -1.
     */
    fun setKEntities(data: MutableList<KEntity>) {
        //重置数据
        mMinPrice = 1e8f
        mMaxPrice = 0f
        mLatestIndex = -1

        mLatestIndex = data.size - 1
        var defaultSize = if (isLand) {
            140
        } else {
            70
        }
        if (data.isNotEmpty()) {


            // Only a one-entity set gets explicit axis bounds from its own low and high; for
            // larger sets the bounds are not set here.
            if (data.size == 1) {
                data.forEach {
                    mMinPrice = min(it.lowPrice.toFloat(), mMinPrice)
                    mMaxPrice = max(it.highPrice.toFloat(), mMaxPrice)
                }
                mKChartConfig.apply {
                    rangeMax(getRangeMax())
                    rangeMin(getRangeMin())
                }

            }

            // Padding fills the window up to defaultSize slots with entities from
            // KEntity.obtainEmptyKEntity.
            if (data.size < defaultSize) {
                repeat(defaultSize - data.size) {
                    data.add(KEntity.obtainEmptyKEntity())
                }
            }
            // Applies any change in the lower-chart preference before the new data is shown.
            doBarChartSwitch()
            // Starts the view on the last defaultSize entries; for example, 200 entities in
            // portrait start at index 130, and a padded list starts at 0.
            mChartConfig.showEntities(
                data,
                startIndex = if (data.size > defaultSize) {
                    data.size - defaultSize
                } else {
                    0
                },
                latestEntityIndex = data.lastIndex
            )

            mStockChart.refresh()
            fullscreenButton.visibility = if (!isLand) {
                View.VISIBLE
            } else {
                View.GONE
            }
            moreType.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }


    /**
     * Mapping: 1 is hollow candle, 2 is OHLC bar, 3 is line, 4 is area and any other value is
     * candle. The style icon is swapped to match and the chart is redrawn at once.
     */
    fun switchKLineType(type: Int) {
        when (type) {
            2 -> {
                moreType.setBackgroundResource(R.mipmap.ic_kline_style_2)
                mKChartConfig.chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.OhlcBar(mHighestAndLowestLabelConfig))

            }
            1 -> {
                moreType.setBackgroundResource(R.mipmap.ic_kline_style_1)
                mKChartConfig.chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.HollowCandle(mHighestAndLowestLabelConfig))
            }
            3 -> {
                moreType.setBackgroundResource(R.mipmap.ic_kline_style_3)
                mKChartConfig.chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Line(null))
            }
            4 -> {
                moreType.setBackgroundResource(R.mipmap.ic_kline_style_4)
                mKChartConfig.chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Area(null))
            }
            else -> {
                moreType.setBackgroundResource(R.mipmap.ic_kline_style_default)
                mKChartConfig.chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Candle(mHighestAndLowestLabelConfig))
            }
        }
        mStockChart.refresh()

    }


    override fun doubleTap() {
        onChartCustomGestureListener?.doubleClick()
    }

    /**
     * A tap on the lower chart is passed to barChartClick, and a tap on the price chart (below) to
     * lineChartClick.
     */
    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    override fun lineChartTap() {
        onChartCustomGestureListener?.lineChartClick()
    }


    /**
     * A left-edge scroll asks loadMoreCallback for older data; nothing happens when no callback is
     * set.
     */
    override fun onLeftLoadMore() {
        loadMoreCallback?.load()
    }

    override fun onRightLoadMore() {

    }

    /**
     * Does nothing without a callback. Otherwise the highlighted index is clamped into the visible
     * window and move receives that entity and the one before it.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback == null)
            return


        val highlightIndex = highlight.idx

        val totalData = mChartConfig.entities
        var leftHighlightIndex = mStockChart.firstVisibleIndex() ?: -1
        var rightHighlightIndex = mStockChart.lastVisibleNonEmptyIndex() ?: -1
        // The entity passed on is at min(max(left, highlight), right), so the highlight is clamped
        // into the left..right window. The predecessor is null at index 0. If firstVisibleIndex()
        // gives null, -1 is used and the highlight is cancelled.
        if (leftHighlightIndex > -1) {
            if (highlightIndex >= leftHighlightIndex) {
                leftHighlightIndex = highlightIndex
            }
            if (leftHighlightIndex <= rightHighlightIndex) {
                rightHighlightIndex = leftHighlightIndex
            }
            highlightCallback?.let { callback ->
                callback.move(
                    totalData[rightHighlightIndex],
                    if (rightHighlightIndex > 0) totalData[rightHighlightIndex - 1] else null
                )
            }

        } else {
            highlightCallback?.cancel()
        }

    }

    override fun onHighlightBegin() {
        //ignore
    }

    /**
     * The end of a highlight always cancels, even when onHighlight never called move.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }


    /**
     * @param latestTime 最新数据更新时间，单位s
     * @param price 最新价格
     * @param volume 最新成交量
     */
    //更新一根最新行情
    fun updateLatest(latestTime: Long, price: Double, volume: Double) {
        // Day boundaries are checked in New York time for "US" and in Shanghai time for every
        // other market.
        val zone = if (mMarket != "US") {
            TimeZone.getTimeZone("Asia/Shanghai")
        } else {
            TimeZone.getTimeZone("America/New_York")
        }
        // Skips the update before any data arrives (index -1) and when the stored index is outside
        // the entity list.
        if (mLatestIndex >= 0 && mLatestIndex < mChartConfig.entities.size) {
            val latestKEntity = mChartConfig.entities[mLatestIndex]


            // latestTime is in seconds and is multiplied by 1000 to give milliseconds for the
            // comparison. A quote from a different day is dropped, and no new candle is added
            // here.
            if (DateUtil.isSameDayInZone(
                    latestTime.times(1000),
                    latestKEntity.dotTime,
                    zone
                )
            ) {
                //同一天
                //价格变化重置最大值和最小值
                if (mChartConfig.countNonEmptyEntities() == 1) {
                    // With only one real candle, the axis bounds follow live prices; the extremes
                    // only widen, so the range never shrinks.
                    mMinPrice = min(price.toFloat(), mMinPrice)
                    mMaxPrice = max(price.toFloat(), mMaxPrice)
                    mKChartConfig.apply {
                        rangeMax(getRangeMax())
                        rangeMin(getRangeMin())
                    }
                }
                // High and low only widen toward the new price; the amount is volume times price,
                // so 200 at 10.5 gives 2100.
                latestKEntity.closePrice = price
                if (price > latestKEntity.highPrice) latestKEntity.highPrice = price
                if (price < latestKEntity.lowPrice) latestKEntity.lowPrice = price
                latestKEntity.dotVolume = volume
                latestKEntity.dotAmount = volume * price

                //刷新最新k线
                mChartConfig.replaceEntity(
                    mLatestIndex,
                    latestKEntity
                )
                mStockChart.refresh()
            }
        }

    }

    /**
     * Reads the cached lower-chart preference and acts only when it differs from mBarChartType.
     * The last factory, which is the current lower chart, is removed, the chosen factory is added,
     * the label row style is replaced, and the chart is redrawn.
     */
    fun doBarChartSwitch() {
        UserCache.getDetailKlineBarStyle()
            .let { klineBar ->
                if (mBarChartType != klineBar) {
                    mBarChartType = klineBar
                    // The contains checks stop a factory that is already in the list from being
                    // added a second time.
                    mChartConfig.factories.let {
                        //remove last std chart
                        it.removeLast()
                        when (klineBar) {
                            4 -> {
                                //add
                                if (!it.contains(mMACDChartFactory))
                                    mChartConfig.addChildChartFactories(mMACDChartFactory)

                            }
                            5 -> {
                                //add
                                if (!it.contains(mKDJChartFactory))
                                    mChartConfig.addChildChartFactories(mKDJChartFactory)
                            }
                            6 -> {
                                //add
                                if (!it.contains(mRSIChartFactory))
                                    mChartConfig.addChildChartFactories(mRSIChartFactory)
                            }
                            else -> {
                                //add vol
                                if (!it.contains(mVolChartFactory))
                                    mChartConfig.addChildChartFactories(mVolChartFactory)
                            }
                        }
                    }
                    mIndexLabelConfig.style(barIndex(klineBar))
                    mStockChart.refresh()
                }
            }
    }

    /**
     * Reads the cached price-indicator preference and, only when it changed, swaps the indicator
     * style from lineIndex and redraws.
     */
    fun doLineChartSwitch() {
        UserCache.getDetailKlineStyle()
            .let { klineStyle ->
                if (mLineChartType != klineStyle) {
                    mLineChartType = klineStyle
                    mKChartConfig.indexStyle(lineIndex(klineStyle))
                    mStockChart.refresh()
                }
            }
    }

    /**
     * isLand is always updated; the buttons are re-laid out and the config installed only when
     * market, precision or time type changed. The first call that does so creates mChartConfig and
     * with it all sizes based on the view height at that moment.
     */
    fun initConfig(
        market: String,
        precision: Int = 2,
        timeType: String
        , isLand: Boolean
    ) {
        isConfigChange = false
        this.isLand = isLand
        if (mMarket != market) {
            mMarket = market
            isConfigChange = true
        }
        if (mPrecision != precision) {
            mPrecision = precision
            isConfigChange = true
        }
        if (mTimeType != timeType) {
            mTimeType = timeType
            isConfigChange = true
        }

        if (isConfigChange) {
            DensityUtil.let { util ->
                val fullscreenButtonSize = util.dp2px(context, 20f)
                val fullscreenButtonMargin = util.dp2px(context, 4f)
                val typeButtonSize = util.dp2px(context, 20f)
                // The cast works because addView in init gave each overlay FrameLayout params.
                // bottomMargin equals the volume chart height minus the margin minus the button
                // size; with 135, 12 and 60 px that is 63 px.
                fullscreenButton.layoutParams = (fullscreenButton.layoutParams as FrameLayout.LayoutParams).apply {
                    this.width = fullscreenButtonSize
                    this.height = fullscreenButtonSize
                    gravity = Gravity.BOTTOM or Gravity.END
                    bottomMargin = mVolChartConfig.height - fullscreenButtonMargin - fullscreenButtonSize
                    marginEnd = fullscreenButtonMargin
                }

                moreType.layoutParams =
                    (moreType.layoutParams as FrameLayout.LayoutParams).apply {
                        this.width = typeButtonSize
                        this.height = typeButtonSize
                        gravity = Gravity.END
                        // The top margin is the price chart height minus the button size, so the
                        // button's bottom edge lines up with the bottom of the price chart.
                        topMargin = mKChartConfig.height - typeButtonSize
                    }

                // Minute-style labels are used when the time type contains "min", and date labels
                // otherwise; both get the market.
                mTimeBarConfig.style(
                    if (mTimeType.contains("min")) {
                        //分时也给股票市场类型
                        com.github.solnera.childchart.timebar.TimeBarConfig.TimeLabelStyle.KLineMinute(market = market)
                    } else
                        com.github.solnera.childchart.timebar.TimeBarConfig.TimeLabelStyle.KLineDate(
                            market = market
                        )
                )
                // Installing the config here triggers the lazy creation of every factory and
                // config the first time.
                mStockChart.setConfig(mChartConfig)
            }
        }
    }

    /**
     * onResume, onPause and onDestroy only forward the host's lifecycle to the StockChart.
     */
    fun onResume() {
        mStockChart.onResume()
    }

    fun onPause() {
        mStockChart.onPause()
    }

    /**
     * Re-reads skin colors for the price-axis labels, the indicator text, the high/low markers and
     * the time bar. Of the lower charts, only the one selected by mBarChartType is recolored
     * before the redraw.
     */
    override fun applySkin() {
        super.applySkin()
        //update KChart
        mKChartConfig.let {
            it.leftLabels?.textColor(CommonUtils.getSkinColor(context, R.color.chart_price_line_text))
            // indexStyle and the high/low label are nullable; line and area styles carry no
            // high/low marker, so that recolor is skipped for them.
            it.indexStyle?.textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text)
            //最高最低线
            it.chartType.highLowLabel?.color(CommonUtils.getSkinColor(context, R.color.chart_high_low_label))
        }
        //update TimeBar
        mTimeBarConfig.textColor(CommonUtils.getSkinColor(context, R.color.chart_label_text))

        when (mBarChartType) {
            4 -> {
                mMACDChartConfig.let { cfg ->
                    cfg.style?.textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text)
                }
            }
            5 -> {
                mKDJChartConfig.let { cfg ->
                    cfg.style?.textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text)
                }
            }
            6 -> {
                mRSIChartConfig.let { cfg ->
                    cfg.style?.textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text)
                    cfg.levelColor(CommonUtils.getSkinColor(context, R.color.chart_line))
                }
            }
            else -> {
                mVolChartConfig.let { cfg ->
                    cfg.style?.let {
                        it.textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text)
                        it.textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.chart_label_text))
                    }
                }
            }
        }
        mStockChart.refresh()
    }

    fun onDestroy() {
        mStockChart.onDestroy()
    }

    /**
     * Maps 4 to MACD (DIF, DEA, MACD), 5 to KDJ (K, D, J), 6 to RSI and any other value to volume.
     * Each line is shown as name plus value, and a null point or failed formatting shows "--".
     */
    private fun barIndex(chatType: Int): TextLabelStyle {
        return when (chatType) {
            4 -> {
                TextLabelStyle.MACD(
                    textSize = CommonUtils.dpToPx(11f).toFloat(),
                    textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                    textColorPerLine = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8d4BBB")
                    ),
                    formatter = { index, p ->
                        val name = when (index) {
                            0 -> "DIF:"
                            1 -> "DEA:"
                            2 -> "MACD:"
                            else -> ""
                        }
                        val value =
                            if (p == null) "--" else NumberFormatUtil.format(
                                p,
                                mPrecision
                            ) ?: "--"
                        "$name$value"
                    }
                )
            }
            5 -> {
                DensityUtil.let { util ->
                    TextLabelStyle.KDJ(
                        textSize = util.dp2px(context, 11f).toFloat(),
                        textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                        textColorPerLine = listOf(
                            Color.parseColor("#5198FA"),
                            Color.parseColor("#E9967A"),
                            Color.parseColor("#8d4BBB")
                        ),
                        formatter = { index, p ->
                            val name = when (index) {
                                0 -> "K:"
                                1 -> "D:"
                                2 -> "J:"
                                else -> ""
                            }
                            val value =
                                if (p == null) "--" else NumberFormatUtil.format(
                                    p,
                                    mPrecision
                                ) ?: "--"
                            "$name$value"
                        }
                    )
                }
            }
            6 -> {
                TextLabelStyle.RSI(
                    textSize = CommonUtils.dpToPx(11f).toFloat(),
                    textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                    textColorPerLine = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8d4BBB")
                    ),
                    formatter = { index, p ->
                        val name = "RSI" + "6,12,24".split(",")
                            .map { s -> s.trim() }[index]
                        val value =
                            if (p == null) "--" else NumberFormatUtil.format(
                                p,
                                mPrecision
                            ) ?: "--"
                        "$name:$value"
                    },
                    paddingStart = 0f
                )

            }
            else -> { //VOL
                // The volume label starts with the localized volume string, followed by the amount
                // formatted for mMarket.
                TextLabelStyle.VOL(
                    textSize = CommonUtils.dpToPx(11f).toFloat(),
                    textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                    textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.chart_label_text)),
                    formatter = { _, point ->

                        val volStr =
                            CommonUtils.getString(context, R.string.chart_volume)
                        val value = if (point == null) "--" else CommonUtils.instance.formatSignedAmount(
                            context,
                            point,
                            mMarket
                        )
                            ?: "--"
                        "$volStr $value"
                    },
                    paddingStart = 0f
                )
            }
        }

    }

    /**
     * Maps 1 to BOLL (MID, UPPER, LOWER), 2 to EMA and any other value to MA, both with six
     * periods. Values are formatted to mPrecision, and "--" is shown for null.
     */
    private fun lineIndex(chartType: Int): TextLabelStyle {
        return when (chartType) {
            1 -> {
                TextLabelStyle.BOLL(
                    textSize = CommonUtils.dpToPx(11f).toFloat(),
                    textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                    textColorPerLine = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8d4BBB")
                    ),
                    formatter = { index, p ->
                        val name = when (index) {
                            0 -> "MID:"
                            1 -> "UPPER:"
                            2 -> "LOWER:"
                            else -> ""
                        }
                        val value =
                            if (p == null) "--" else NumberFormatUtil.format(
                                p,
                                mPrecision
                            ) ?: "--"
                        "$name$value"
                    }
                )
            }
            2 -> {
                DensityUtil.let { util ->
                    TextLabelStyle.EMA(
                        textSize = util.dp2px(context, 11f).toFloat(),
                        textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                        textColorPerLine = listOf(
                            Color.parseColor("#5198FA"),
                            Color.parseColor("#E9967A"),
                            Color.parseColor("#8D4BBB"),
                            Color.parseColor("#A0BED3"),
                            Color.parseColor("#03B37C"),
                            Color.parseColor("#DA533B")
                        ),
                        formatter = { index, p ->
                            val name =
                                "EMA" + "5,10,20,30,60,120".split(",")
                                    .map { s -> s.trim() }[index]
                            val value =
                                if (p == null) "--" else NumberFormatUtil.format(
                                    p,
                                    mPrecision
                                ) ?: "--"
                            "$name:$value"
                        }
                    )
                }
            }
            else -> { //MA
                TextLabelStyle.MA(
                    textSize = CommonUtils.dpToPx(11f).toFloat(),
                    textColor = CommonUtils.getSkinColor(context, R.color.chart_label_text),
                    textColorPerLine = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8D4BBB"),
                        Color.parseColor("#A0BED3"),
                        Color.parseColor("#03B37C"),
                        Color.parseColor("#DA533B")
                    ),
                    formatter = { index, p ->
                        val name =
                            "MA" + "5,10,20,30,60,120".split(",")
                                .map { s -> s.trim() }[index]
                        val value =
                            if (p == null) "--" else NumberFormatUtil.format(
                                p,
                                mPrecision
                            ) ?: "--"
                        "$name:$value"

                    }
                )
            }
        }
    }

    //追加左侧值
    fun appendLeftKEntities(data: List<KEntity>) {
        // Prepending shifts every existing index right by data.size, so the newest real candle
        // moves too; 69 becomes 119 after 50 older entities arrive.
        mLatestIndex += data.size
        mChartConfig.prependEntities(data)
        mStockChart.refresh()
    }

    //停止加载更多菊花
    fun loadMoreFinish() {

        // Hides the spinner started by loadMore.
        mLoadingMoreView.hide()

    }

    //开始加载更多菊花
    fun loadMore() {
        mLoadingMoreView.show()
    }


    /**
     * Children are added in this order, so later ones are drawn above earlier ones; the chart
     * fills the view and the overlays sit on top of it.
     */
    init {
        //init
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(fullscreenButton)
        addView(mLoadingMoreView)
        addView(moreType)
        addView(emptyView)

        // Casts the params that addView assigned and resizes the empty-state image in place.
        emptyView.layoutParams = (emptyView.layoutParams as LayoutParams).apply {
            DensityUtil.let {
                height = it.dp2px(context, 69f)
                width = it.dp2px(context, 100f)
                gravity = Gravity.CENTER
            }

        }

        mLoadingMoreView.layoutParams =
            (mLoadingMoreView.layoutParams as LayoutParams).apply {
                gravity = Gravity.CENTER_VERTICAL
                width = CommonUtils.dpToPx(23f)
                height = CommonUtils.dpToPx(23f)
            }
    }
}
