/*
 * Draws a one-day (intraday) price chart by wrapping a StockChart with an area-style K chart, a
 * time bar, a label row and a volume chart, plus overlay views for a pulsing point marker, a
 * fullscreen button and an empty-state image. initConfig must run first: it stores market,
 * precision and greyFlag, installs mChartConfig on the chart and sizes the overlays. setKEntities
 * then flattens each entity to its price, pads the list to a market-dependent length, computes the
 * price band and refreshes. updateLatest patches the last non-empty point in place. Chart
 * highlight and gesture callbacks are forwarded to HighlightCallback and
 * OnChartCustomGestureListener, and the marker pulse loops through handler message 1.
 */
package views.chart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.ThemeSettings
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils
import label.LabelStyle
import callback.AxisCallback
import callback.ChartCallback
import com.github.solnera.util.DensityUtil

/**
 * 分时图
 */
class OneDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet ?= null
): SkinCompatFrameLayout(context, attrs, 0), ChartCallback, StockChart.GestureCallback,
    AxisCallback {

    /**
     * Hidden until setKEntities shows it in portrait; tapping it raises the same doubleClick event
     * as a double tap on the chart.
     */
    private val fullscreenButton by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.a1)
            setOnClickListener {
                onChartCustomGestureListener?.doubleClick()
            }
            visibility = GONE
        }
    }

    /**
     * Solid marker that coordinate() centres on the highlighted point; it stays still while
     * dotHollow pulses beneath it.
     */
    private val dot by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.b)
            visibility = GONE
        }
    }

    /**
     * Hollow marker that is the only target of the scale animation in animationScaleXY.
     */
    private val dotHollow by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.c)
            visibility = GONE
        }
    }

    /**
     * Shown when setKEntities receives an empty list and hidden again once data arrives;
     * initConfig gives it a fixed size and centres it.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.bg_no_item_tip)
            visibility = GONE
        }
    }

    /**
     * Registers this view for gesture callbacks, so doubleTap, lineChartTap and barChartTap below
     * receive the chart's taps.
     */
    private val mStockChart by lazy {
        StockChart(context).apply {
            setOnCustomGestureCallback(this@OneDayView)
        }
    }

    /**
     * Scrolling, scaling and load-more are off, so the whole padded day is laid out at once.
     * Building this config builds the four factories, and through them every child config.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            addChildChartFactories(mKChartFactory, mTimeBarFactory, mIndexLabelFactory, mVolChartFactory)
            minVisibleCount(8f)
            scrollEnabled(false)
            candleGapRatio(0.5f)
            loadMoreEnabled(false)
            scaleEnabled(false)
            highlightEnabled(true)
            crosshairColor(CommonUtils.getSkinColor(context, R.color.W4))
            crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
            increasingColor(CommonUtils.getSkinColor(context, R.color.ia))
            decreasingColor(CommonUtils.getSkinColor(context, R.color.J9))
            flatColor(CommonUtils.getSkinColor(context, R.color.R9))
            drawHorizontalCrosshair(false)
            horizontalPadding(DensityUtil.dp2px(context, 4F))
            verticalPadding(DensityUtil.dp2px(context, 4F))
        }
    }

    /**
     * Each factory holds the shared StockChart and its own config, so reading any factory first
     * builds its config lazy.
     */
    internal val mKChartFactory by lazy {
        com.github.solnera.childchart.kchart.KChartFactory(mStockChart, mKChartConfig)
    }

    internal val mTimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    internal val mIndexLabelFactory by lazy {
        com.github.solnera.childchart.labelchart.LabelChartFactory(mStockChart, mIndexLabelConfig)
    }

    internal val mVolChartFactory by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartFactory(mStockChart, mVolChartConfig)
    }

    /**
     * The height left for the K and volume charts after the fixed time bar and label row. For
     * example, a 400 px view with a 30 px time bar and a 32 px label row leaves 338 px. Reading it
     * forces mTimeBarConfig and mIndexLabelConfig to be built.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.height - mIndexLabelConfig.height

    /**
     * K线右轴对应的对象
     */
    private val mRightLabelConfig by lazy {
        // The formatter turns each right-axis value into a percent string through formatPercent,
        // with sizes converted from dp.
        com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(
            5,
            { v -> NumberFormatUtil.formatPercent(v) },
            DensityUtil.dp2px(context, 11F),
            CommonUtils.getSkinColor(context, R.color.X4),
            CommonUtils.dpToPx(1F),
            DensityUtil.dp2px(context, 2F),
            DensityUtil.dp2px(context, 2F)
        )
    }

    /**
     * K线左轴对应的对象
     */
    private val mLeftLabelConfig by lazy {
        // The formatter reads mPrecision each time it runs, so a precision passed to initConfig
        // takes effect without rebuilding this config.
        com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(
            5,
            {v -> NumberFormatUtil.format(v, mPrecision)},
            DensityUtil.dp2px(context, 11F),
            CommonUtils.getSkinColor(context, R.color.X4),
            CommonUtils.dpToPx(1F),
            DensityUtil.dp2px(context, 2F),
            DensityUtil.dp2px(context, 2F)
        )
    }

    private val mKChartConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig().apply {
            // The K chart takes 2.1/3 of the space left after the time bar and labels, and the
            // volume chart takes 0.9/3, so together they fill it. For example, 300 px splits into
            // 210 and 90. The value is read when this lazy config is first built and again
            // whenever the view's size changes.
            height((mChartHeight / 3f * 2.1f).toInt())
            showAvgLine(true)
            avgLineColor(0xFFFF821C.toInt())
            avgLineWidth(DensityUtil.dp2px(context, 0.7f))
            chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Area())
            areaLineColor(CommonUtils.getSkinColor(context, R.color.U))
            areaLineWidth(DensityUtil.dp2px(context, 0.7f))
            // A vertical gradient under the price line that fades to transparent; applySkin later
            // replaces only the first colour, in place.
            areaColors(intArrayOf(Color.parseColor("#40448EF6"), Color.parseColor("#00000000")))
            indexStyle(null)
            leftLabels(mLeftLabelConfig)
            rightLabels(mRightLabelConfig)
            // The left highlight label shows the touched price with mPrecision decimals, like the
            // left axis.
            leftHighlightLabel(
                HighlightLabelConfig(
                    CommonUtils.getSkinColor(context, R.color.aa),
                    0f,
                    CommonUtils.dpToPx(3F),
                    DensityUtil.dp2px(context, 11F).toFloat(),
                    0,
                    {v -> NumberFormatUtil.format(v, mPrecision)}
                )
            )
            // The right label shows the change from mClose. For example, with mClose 10 and v 10.5
            // it shows 5.00%; it shows "∞" whenever mClose is not above zero.
            rightHighlightLabel(
                HighlightLabelConfig(
                    CommonUtils.getSkinColor(context, R.color.aa),
                    0f,
                    CommonUtils.dpToPx(3F),
                    DensityUtil.dp2px(context, 11F).toFloat(),
                    0,
                    { v -> if (mClose > 0) NumberFormatUtil.formatTwoDecimals(((v - mClose) / mClose * 100).toDouble()) + "%" else "∞" }
                )
            )
            showLastPriceLine(true)
            lastPriceColor(CommonUtils.getSkinColor(context, R.color.U))
            // The equal-price line is drawn at the close value that setKEntities passes to
            // mChartConfig.equalPrice.
            showEqualPriceLine(true)

            equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))

            drawHighlightPoint(true)
            pointColor(CommonUtils.getSkinColor(context, R.color.U))
            pointRingColor(CommonUtils.getSkinColor(context, R.color.j))

            // This view receives onHighlight events and the coordinate() callback used to place
            // the dots.
            highlightListener(this@OneDayView)
            coordinateCallback(this@OneDayView)
            marginTop(0f)
            marginBottom(0f)
        }
    }

    /**
     * Style and market are set later in initConfig, because the time labels depend on the market.
     */
    private val mTimeBarConfig by lazy {
        com.github.solnera.childchart.timebar.TimeBarConfig().apply {
            textSize(DensityUtil.dp2px(context, 11F))
            height(DensityUtil.dp2px(context, 15F))
            textColor(CommonUtils.getSkinColor(context, R.color.X4))
            background(CommonUtils.getColor(context, R.color.ha))
            highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))
            highlightTextSize(DensityUtil.dp2px(context, 11F))
        }
    }

    /**
     * The label row shows the string Y1 followed by the value formatted for mMarket, or "--" when
     * the value is null.
     */
    private val mIndexLabelConfig by lazy {
        com.github.solnera.childchart.labelchart.LabelChartConfig().apply {
            height(DensityUtil.dp2px(context, 16F))
            style(
                LabelStyle.Style(
                    color = CommonUtils.getSkinColor(context, R.color.X4),
                    formatter = { _: Int, value: Double? ->
                        CommonUtils.getString(
                            context,
                            R.string.Y1
                        ) + " " + (value?.let {
                            CommonUtils.instance.formatSignedAmount(
                                context,
                                it,
                                mMarket
                            )
                        } ?: "--")
                    },
                    radius = 0f,
                    textSize = CommonUtils.dpToPx(11F),
                    textColors = listOf(
                        CommonUtils.getSkinColor(
                            context,
                            R.color.X4
                        )
                    )
                )
            )
        }
    }

    private val mVolChartConfig by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartConfig().apply {
            height((mChartHeight / 3f * 0.9f).toInt())
            // The touched volume is formatted with formatSignedAmount for the current mMarket.
            highlightLabel(
                HighlightLabelConfig(
                    CommonUtils.getSkinColor(context, R.color.aa),
                    0f,
                    CommonUtils.dpToPx(2F),
                    CommonUtils.dpToPx(11F),
                    0,
                    { v -> CommonUtils.instance.formatSignedAmount(context, v, mMarket) }
                )
            )
            marginTop(DensityUtil.dp2px(context, 5F))
            style(
                LabelStyle.Style(
                    color = CommonUtils.getSkinColor(context, R.color.X4),
                    formatter = { _: Int, value: Double? ->
                        value?.let { CommonUtils.instance.formatSignedAmount(context, it, mMarket) } ?: "--"
                    },
                    radius = 0f,
                    textSize = CommonUtils.dpToPx(11F),
                    textColors = listOf(CommonUtils.getSkinColor(context, R.color.X4))
                )
            )
            minBarWidth(1f)
            barGapRatio(0.5f)
        }
    }

    /**
     * Reset at the start of each initConfig call and set true if market, precision or greyFlag
     * differ from the stored values.
     */
    private var isConfigChange = false
    private var isLand = false
    var highlightCallback: HighlightCallback? = null
    private var mMarket = ""
    private var mPrecision = 0
    /**
     * The initial value -99 differs from the default greyFlag 3, so the first initConfig call
     * registers a change. It selects the HKEX padding length in setKEntities.
     */
    private var mGreyFlag = -99
    /**
     * Sentinels that setKEntities resets before each scan; updateLatest only widens them with new
     * prices.
     */
    private var mMinPrice = Float.MAX_VALUE
    private var mMaxPrice = Float.MIN_VALUE
    /**
     * The reference close used by the right highlight label; setKEntities sets it even when the
     * data is null.
     */
    internal var mClose = 0f
    /**
     * The length of one pulse in milliseconds; the scale goes 1 to 2 and back to 1 within it.
     */
    private val animTime: Long = 2000
    private var scaleAnim: ObjectAnimator ?= null
    /**
     * Receives message 1, which restarts the pulse after each cycle ends or after onResume.
     */
    private var mHandler:Handler ?= null
    /**
     * Upper bound of the price axis. With precision 2, a max of 12 and a min of 10, the spread of
     * 2 adds 10%, so 12.2 is rounded up to "12.20". When the spread is under two units of the last
     * decimal, as with a flat series, it adds two such units instead, so the band never collapses.
     */
    private val mRangeMax: Float
        get() {
            val singlePrecision = 1f / 10.0.pow(mPrecision.toDouble()).toFloat()
            val value = abs(mMaxPrice - mMinPrice)
            val mRangeMaxRes: String
            mRangeMaxRes = if (singlePrecision > value / 2f) {
                formatPrecision(mMaxPrice + singlePrecision * 2f, mPrecision, RoundingMode.UP)
            } else {
                formatPrecision(mMaxPrice + value * 0.1f, mPrecision, RoundingMode.UP)
            }
            return mRangeMaxRes.toFloat()
        }

    /**
     * The mirror of mRangeMax. In the same example, 10 minus 0.2 is rounded down to 9.80, so the
     * line stays off the bottom edge.
     */
    private val mRangeMin: Float
        get() {
            val singlePrecision = 1f / 10.0.pow(mPrecision.toDouble()).toFloat()
            val value = abs(mMaxPrice - mMinPrice)
            val mRangeMinRes: String
            mRangeMinRes = if (singlePrecision > value / 2f) {
                formatPrecision(mMinPrice - singlePrecision * 2f, mPrecision, RoundingMode.DOWN)
            } else {
                formatPrecision(mMinPrice - value * 0.1f, mPrecision, RoundingMode.DOWN)

            }
            return mRangeMinRes.toFloat()
        }

    init {
        // Children added later draw on top, so the dots, fullscreenButton and the empty-state view
        // sit above the chart, with the solid dot over the hollow one.
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(dotHollow)
        addView(dot)
        addView(fullscreenButton)
        addView(emptyView)
        // Uses the current thread's looper, or the main looper if there is none. Message 1
        // restarts the pulse, and returning false leaves the message to the Handler's own
        // handleMessage.
        mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            if (msg.what == 1) {
              animationScaleXY(true);
            }
            false
        }
    }

    /**
     * English symbols keep the decimal separator as '.', so mRangeMax and mRangeMin can parse the
     * result with toFloat. Precision outside 1 to 6, including 0, formats with three decimals.
     */
    private fun formatPrecision(
        number: Float,
        precision: Int,
        r: RoundingMode
    ): String {
        val df: DecimalFormat
        df = when (precision) {
            1 -> DecimalFormat("#####0.0", DecimalFormatSymbols(Locale.ENGLISH))
            2 -> DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH))
            3 -> DecimalFormat("#####0.000", DecimalFormatSymbols(Locale.ENGLISH))
            4 -> DecimalFormat("#####0.0000", DecimalFormatSymbols(Locale.ENGLISH))
            5 -> DecimalFormat("#####0.00000", DecimalFormatSymbols(Locale.ENGLISH))
            6 -> DecimalFormat("#####0.000000", DecimalFormatSymbols(Locale.ENGLISH))
            else -> DecimalFormat("#####0.000", DecimalFormatSymbols(Locale.ENGLISH))
        }
        df.roundingMode = r
        return df.format(number.toDouble())
    }

    /**
     * Re-reads skin colours into configs that already exist; touching a lazy here builds it if
     * needed. Light theme (themeInt 0) and dark theme get different first gradient colours, and
     * the chart is refreshed last so the new colours are drawn.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.apply {
            crosshairColor(CommonUtils.getSkinColor(context, R.color.W4))
            crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
            flatColor(CommonUtils.getSkinColor(context, R.color.R9))
        }

        mKChartConfig.apply {
            areaLineColor(CommonUtils.getSkinColor(context, R.color.U))
            if (areaColors.isNotEmpty()) {
                val isLight: Boolean = ThemeSettings.themeInt == 0
                areaColors[0] = Color.parseColor( if (isLight) "#40448EF6" else "#402174F3")
            }


            lastPriceColor(CommonUtils.getSkinColor(context, R.color.U))
            equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))
            pointColor(CommonUtils.getSkinColor(context, R.color.U))
            pointRingColor(CommonUtils.getSkinColor(context, R.color.j))
        }

        mLeftLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.X4))
        mRightLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.X4))
        mTimeBarConfig.textColor(CommonUtils.getSkinColor(context, R.color.X4))
        mIndexLabelConfig.style?.apply {
            textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.X4))
        }
        mVolChartConfig.style?.apply {
            textColor = CommonUtils.getSkinColor(context, R.color.X4)
            textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.X4))
        }

        mStockChart.refresh()
    }

    /**
     * Forwards a tap on the volume chart to the external listener.
     */
    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    /**
     * Centres both dots on the reported point. The width is used for both axes because initConfig
     * makes the dots square; before layout the width is 0, so the dots' corner lands on the point.
     */
    override fun coordinate(x: Float, y: Float) {
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f
        dot.visibility = VISIBLE
        dotHollow.visibility = VISIBLE
    }

    /**
     * Forwards a chart double tap, the same event the fullscreen button raises.
     */
    override fun doubleTap() {
        onChartCustomGestureListener?.doubleClick()
    }

    /**
     * Repeats the 2.1/3 and 0.9/3 split for the new size, then recomputes the button's bottom
     * margin with the same formula as initConfig so it tracks the volume chart height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mKChartConfig.height((mChartHeight / 3f * 2.1f).toInt())
        mVolChartConfig.height((mChartHeight / 3f * 0.9f).toInt())
        (fullscreenButton.layoutParams as LayoutParams).apply {
            bottomMargin = mVolChartConfig.height - DensityUtil.dp2px(context, 4F) - DensityUtil.dp2px(context, 20F)
        }.let {
            fullscreenButton.layoutParams = it
        }
    }

    /**
     * Stores market, precision and greyFlag, which the formatters and setKEntities read later. It
     * then installs the chart config and sizes the overlays: a 20 dp button and 4 dp dots.
     */
    fun initConfig(market: String, precision: Int = 2, greyFlag: Int = 3, isLand: Boolean) {
        this.isConfigChange = false
        this.isLand = isLand

        if (this.mMarket != market){
            this.mMarket = market;
            isConfigChange = true;
        }

        if (this.mPrecision != precision){
            this.mPrecision = precision;
            isConfigChange = true;
        }

        if (this.mGreyFlag != greyFlag){
            this.mGreyFlag = greyFlag;
            isConfigChange = true;
        }

        // The time bar's labels and market follow the market passed here.
        mTimeBarConfig.style(com.github.solnera.childchart.timebar.TimeBarConfig.TimeLabelStyle.OneDay(market))
        mTimeBarConfig.market(market)
        // Installing mChartConfig here builds all the lazy configs and factories, using the view's
        // current height.
        mStockChart.setConfig(mChartConfig)

        val bigDot = DensityUtil.dp2px(context, 20F)
        val smallDot = DensityUtil.dp2px(context, 4F)
        (fullscreenButton.layoutParams as LayoutParams).apply {
            width = bigDot
            height = bigDot
            marginEnd = smallDot
            gravity = Gravity.BOTTOM or Gravity.END
            // Same margin formula as onSizeChanged, so both agree on where the button sits
            // relative to the volume chart.
            bottomMargin = mVolChartConfig.height - smallDot - bigDot
        }.let {
            fullscreenButton.layoutParams = it
        }

        (dot.layoutParams as LayoutParams).apply {
            width = smallDot
            height = smallDot
        }.let {
            dot.layoutParams = it
        }

        (dotHollow.layoutParams as LayoutParams).apply {
            width = smallDot
            height = smallDot
        }.let {
            dotHollow.layoutParams = it
        }

        (emptyView.layoutParams as LayoutParams).apply {
            height = DensityUtil.dp2px(context, 69F)
            width = DensityUtil.dp2px(context, 100F)
            gravity = Gravity.CENTER
        }.let {
            emptyView.layoutParams = it
        }
    }

    override fun lineChartTap() {
        onChartCustomGestureListener?.lineChartClick()
    }

    fun onDestroy(){
        mStockChart.onDestroy()
    }



    /**
     * Clamps the touched index to between the first visible index and the last visible non-empty
     * index, so toIndex is min(max(first, idx), last). For example, with first 0, last 99 and idx
     * 150 on padding, it reports entity 99 and entity 98. preItem is null at index 0, and if there
     * is no visible index the callback is cancelled.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val kDataList: List<KEntity> = mChartConfig.entities
            var beginIndex = mStockChart.firstVisibleIndex() ?: -1
            var toIndex = mStockChart.lastVisibleNonEmptyIndex() ?: -1
            val idx = highlight.idx
            if (beginIndex > -1) {
                if (idx >= beginIndex) beginIndex = idx
                if (beginIndex <= toIndex) toIndex = beginIndex

                val curItem = kDataList[toIndex]
                val preItem: KEntity?
                preItem = if (toIndex > 0)
                    kDataList[toIndex - 1]
                else null
                highlightCallback?.move(curItem, preItem)
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightBegin() {

    }

    /**
     * Ending a highlight always clears the external display through cancel.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    /**
     * Drops any pending restart message before pausing, so the pulse does not restart while
     * paused. The pulse is paused only when the hollow dot is on screen.
     */
    fun onPause() {
        mStockChart.onPause()
        mHandler?.removeMessages(1)
        if(dotHollow.isShown ){
            animationScaleXY(false)
        }
    }
    /**
     * Builds the animator on first start and shows both dots. A pause request before any animator
     * exists does nothing. Each finished cycle posts message 1, which calls this again with true,
     * so the pulse repeats until onPause removes the message.
     */
    private fun animationScaleXY( toStart:Boolean) {
        if(!toStart && scaleAnim == null)
        {
            return
        }
        dot.visibility = VISIBLE
        dotHollow.visibility = VISIBLE


        if(scaleAnim == null)
        {
            scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                dotHollow,
                PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f, 1f),
                PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f, 1f)
            )
            scaleAnim?.duration = animTime
            scaleAnim?.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mHandler?.sendEmptyMessage(1)
                }
            })
        }
        scaleAnim?.apply {
            if(toStart) {
                // Starts the animation when it is paused, not running or not started; start()
                // restarts it from the beginning.
                if(isPaused || !isRunning || !isStarted){
                    start()
                }
            } else {
                if(!isPaused){
                    pause()
                }
            }
        }
    }

    /**
     * Restarts the pulse half a second later through message 1, but only when the hollow dot is on
     * screen.
     */
    fun onResume() {
        mStockChart.onResume()
       if(dotHollow.isShown){
           mHandler?.sendEmptyMessageDelayed(1 , 500)
       }
    }

    /**
     * Changes the caller's list in place: every entity's high, low, open and close become its
     * price, or 0.0 when the price is null, and padding entities are appended to it. A null list
     * leaves only mClose changed.
     */
    fun setKEntities(data: MutableList<KEntity>? , close:Double) {
        mClose = close.toFloat()
        data?.apply {
            for (k in this) {
                k.apply {
                    val value =  price ?: 0.0
                    highPrice = value
                    lowPrice = value
                    openPrice = value
                    closePrice = value
                }
            }

            // The min and max are taken from nowPrice before padding, so the empty entities added
            // below do not affect the price band.
            if (isNotEmpty()) {
                mMinPrice = Float.MAX_VALUE
                mMaxPrice = Float.MIN_VALUE
                for (k in this) {
                    mMinPrice = min(k.nowPrice, mMinPrice)
                    mMaxPrice = max(k.nowPrice, mMaxPrice)
                }

                // Pads to a fixed count per market so the x axis spans the whole session. For "US"
                // with 100 entities, 289 empties are added to reach 389, and the last one's
                // dotTime is set to the first time plus 389 × 60, scaled by 1000. Lists already at
                // the count, and other markets, get no padding.
                val size = size
                when (mMarket) {
                    "US" -> {
                        if (size < 390 - 1) {
                            for (i in size until 390 - 1) {
                                add(KEntity.obtainEmptyKEntity())
                            }
                            last().dotTime = (first().time + 389 * 60) * 1000L
                        }
                    }
                    "SSE" -> {
                        if (size < 241 - 1) {
                            for (i in size until 241 - 1) {
                                add(KEntity.obtainEmptyKEntity())
                            }
                            last().dotTime = (first().time + 330 * 60) * 1000L
                        }
                    }
                    "HKEX" -> {
                        // For HKEX the count depends on greyFlag: 330 entries when it is 3,
                        // otherwise 135.
                        if (mGreyFlag == 3) {
                            if (size < 331 - 1) {
                                for (i in size until 331 - 1) {
                                    add(KEntity.obtainEmptyKEntity())
                                }
                                last().dotTime = (first().time + 390 * 60) * 1000L
                            }
                        } else {
                            if (size < 136 - 1) {
                                for (i in size until 136 - 1) {
                                    add(KEntity.obtainEmptyKEntity())
                                }
                                last().dotTime = (first().time + 135 * 60) * 1000L
                            }
                        }
                    }
                    "SZSE" -> {
                        if (size < 241 - 1) {
                            for (i in size until 241 - 1) {
                                add(KEntity.obtainEmptyKEntity())
                            }
                            last().dotTime = (first().time + 330 * 60) * 1000L
                        }
                    }
                }
                // The equal-price line, the entity list and the price band are all set before a
                // single refresh.
                mChartConfig.equalPrice(close)
                mChartConfig.showAllEntities(this)
                mKChartConfig.apply {
                    rangeMax(mRangeMax)
                    rangeMin(mRangeMin)
                }
                mStockChart.refresh()
                // The fullscreen button appears only in portrait, as passed to initConfig.
                if (!isLand) {
                    fullscreenButton.visibility = VISIBLE
                } else {
                    fullscreenButton.visibility = GONE
                }
                emptyView.visibility = GONE
                // Starts the marker pulse now that there is data to mark.
                animationScaleXY(true)
            } else {
                // An empty list shows the empty-state image and leaves the previous chart data and
                // range untouched.
                emptyView.visibility = VISIBLE
            }
        }
    }

    /**
     * Patches the last visible non-empty entity in place, and only when latestTime, scaled by
     * 1000, is within 60000 of that entity's dotTime. For example, dotTime 1000000 and latestTime
     * 1030 differ by 30000, so the entity is updated; otherwise the call is ignored. No new entity
     * is appended.
     */
    fun updateLatest(latestTime: Long, price: Double, volume: Double) {
        var curPos = mStockChart.lastVisibleNonEmptyIndex() ?: -1
        if (curPos < 0 || curPos >= mChartConfig.entities.size) {
            return
        }
        val kEntity = mChartConfig.entities[curPos]
        if (abs(latestTime * 1000 - kEntity.dotTime) < 60 * 1000) {
            // The price band only widens, so a later lower high or higher low never shrinks the
            // axis.
            mMinPrice = min(price.toFloat(), mMinPrice)
            mMaxPrice = max(price.toFloat(), mMaxPrice)
            mKChartConfig.apply {
                rangeMax(mRangeMax)
                rangeMin(mRangeMin)
            }
            mChartConfig.apply {
                kEntity.closePrice = price
                kEntity.dotVolume = volume
                replaceEntity(curPos, kEntity)
            }
            mStockChart.refresh()
        }
    }

    /**
     * Receives the entity under the clamped highlight and the one before it (null at index 0);
     * cancel runs when the highlight ends or nothing is visible.
     */
    interface HighlightCallback {
        /**
         *
         * @param curItem 当前移动到的点对应的实体
         * @param preItem 上一个点对应的实体
         */
        fun move(curItem: KEntity, preItem: KEntity?)

        fun cancel()
    }

    /**
     * Set from outside; each gesture forward uses a safe call, so a null listener just ignores the
     * event.
     */
    var onChartCustomGestureListener: OnChartCustomGestureListener? = null

    interface OnChartCustomGestureListener {
        fun doubleClick()
        fun lineChartClick()
        fun barChartClick()
    }
}
