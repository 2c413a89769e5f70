/*
 * Shows a five-day intraday price chart: an area price chart with an average line, a time bar, a
 * label row and a volume chart stacked in one chart view, with a pulsing dot over the newest
 * point. Every config is lazy and built on first use, so the price and volume heights are fixed
 * from the view height at that moment, usually inside initConfig. initConfig sets the market and
 * precision that setKEntities and the formatters read, so it comes first. setKEntities then
 * prepares, pads and shows the data, and updateLatest patches the newest point in place. Chart
 * hooks for highlight, coordinate and gestures are forwarded to the two listener interfaces at the
 * end, while the lifecycle methods drive the dot's handler loop.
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
import callback.AxisCallback
import callback.ChartCallback
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.childchart.labelchart.LabelChartConfig
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.util.DensityUtil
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
import label.LabelStyle
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils
import utils.DateUtil

/**
 * 五日图
 */
class FiveDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkinCompatFrameLayout(context, attrs, 0), ChartCallback, StockChart.GestureCallback, AxisCallback {
    /**
     * Receives move on each highlight change and cancel when the highlight ends or no visible
     * index exists; null means highlights are not reported.
     */
    var highlightCallback:HighlightCallback? = null
    /**
     * Receives tap and double-tap events; the fullscreen button's click is also reported here as
     * doubleClick.
     */
    var onChartCustomGestureListener:OnChartCustomGestureListener? = null
    /**
     * The chart gets this view as its gesture callback, so lineChartTap, barChartTap and doubleTap
     * below are called by it.
     */
    private val mStockChart: StockChart by lazy {
        StockChart(context).apply {
            this.setOnCustomGestureCallback(this@FiveDayView)
        }
    }

    /**
     * Only shown in portrait: setKEntities makes it visible when isLand is false and hides it
     * otherwise.
     */
    private val fullscreenButton:ImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.a1)
            setOnClickListener {
                onChartCustomGestureListener?.doubleClick()
            }
            visibility  = View.GONE
        }
    }

    /**
     * dot and dotHollow are stacked at the same point by coordinate; only dotHollow is scaled by
     * the pulse animation, so it grows out from under dot.
     */
    private val dot:ImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.b)
            visibility = View.GONE
        }
    }
    private val dotHollow:ImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.c)
            visibility  = View.GONE
        }
    }

    /**
     * Placeholder shown by setKEntities when it receives an empty list and hidden again when real
     * data arrives.
     */
    private val emptyView:View by lazy { View(context).apply {
        setBackgroundResource(R.mipmap.c9)
        visibility = View.GONE
    }}

    /**
     * Scrolling, scaling and load-more are off, so the whole padded data set stays on screen and
     * only highlighting reacts to touch.
     */
    private val mChartConfig: StockChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            // The order here is the order the factories are handed to the chart config: price
            // chart, time bar, label row, volume chart.
            addChildChartFactories(mKChartFactory, mTimeBarFactory, mIndexLabelFactory, mVolChartFactory)
            verticalGridCount(4)
            gridColor(CommonUtils.getSkinColor(context, R.color.q8))
            gridWidth(1f)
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
            horizontalPadding(DensityUtil.dp2px(context, 4f))
            verticalPadding(DensityUtil.dp2px(context, 4f))
        }
    }

    private val mIndexLabelConfig: LabelChartConfig by lazy {
        LabelChartConfig().apply {
            height(DensityUtil.dp2px(context, 16f))
            val textSize = CommonUtils.dpToPx(11f)
            val textColors = listOf(CommonUtils.getSkinColor(context, R.color.X4))
            // Each line shows the label string, a space, then the formatted amount; both a null
            // value and a null formatting result fall back to "--".
            style(LabelStyle.Style(formatter = { i, d ->
                "${CommonUtils.getString(context, R.string.Y1)} ${if (d != null) CommonUtils.instance.formatSignedAmount(context, d, mMarket)?:"--" else "--"}"
            }, radius = 0f, textSize = textSize, textColors = textColors))
        }
    }

    internal val mIndexLabelFactory: com.github.solnera.childchart.labelchart.LabelChartFactory by lazy {
        com.github.solnera.childchart.labelchart.LabelChartFactory(mStockChart, mIndexLabelConfig)
    }

    private val mKChartConfig: com.github.solnera.childchart.kchart.KChartConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig().apply {
            // The price chart takes 2.1 of 3 shares of mChartHeight and the volume chart 0.9,
            // which together make the whole height. For example, an mChartHeight of 507 gives 354
            // here and 152 for the volume chart, after truncation.
            height(((mChartHeight / 3f) * 2.1f).toInt())
            showAvgLine(true)
            avgLineColor(Color.parseColor("#FF821C"))
            avgLineWidth(DensityUtil.dp2px(context, 0.7f))
            chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Area())
            areaLineColor(CommonUtils.getSkinColor(context, R.color.U))
            areaLineWidth(DensityUtil.dp2px(context, 0.7f))
            areaColors(intArrayOf(Color.parseColor("#40448EF6"), Color.parseColor("#00000000")))
            indexStyle(null)
            leftLabels(mLeftLabelConfig)
            rightLabels(mRightLabelConfig)
            val leftTextSize = DensityUtil.dp2px(context, 11f)
            val leftTextColor = CommonUtils.getSkinColor (context, R.color.aa)
            val leftPadding = CommonUtils.dpToPx(3f)
            // Highlight prices use mPrecision as read when the label is drawn, so a later
            // initConfig with another precision takes effect without rebuilding this config.
            leftHighlightLabel(HighlightLabelConfig(leftTextColor, 0f, leftPadding, leftTextSize) { value ->
                NumberFormatUtil.format(value, mPrecision)
            })
            val rightTextSize = DensityUtil.dp2px(context, 11f)
            val rightTextColor = CommonUtils.getSkinColor (context, R.color.aa)
            val rightPadding = CommonUtils.dpToPx(3f)
            // Shows the change against mClose as a percentage. With mClose 10 and value 10.5, 100
            // * (0.5 / 10) = 5 is passed to formatTwoDecimals; if no positive close has been set,
            // "∞" is shown instead.
            rightHighlightLabel(HighlightLabelConfig(rightTextColor, 0f, rightPadding, rightTextSize) { value ->
                if(mClose > 0f)
                    "${NumberFormatUtil.formatTwoDecimals(100f * ((value - mClose) / mClose))}%"
                else
                    "∞"
            })
            showLastPriceLine(true)
            lastPriceColor(CommonUtils.getSkinColor(context, R.color.U))
            showEqualPriceLine(true)
            equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))
            drawHighlightPoint(true)
            pointColor(CommonUtils.getSkinColor (context, R.color.U))
            pointRingColor(CommonUtils.getSkinColor (context, R.color.j))
            // This view gets highlight events and the coordinates of the newest point, which
            // coordinate uses to place the dots.
            highlightListener(this@FiveDayView)
            coordinateCallback(this@FiveDayView)
        }
    }

    /**
     * The left axis shows prices at mPrecision, and the right axis passes its values to
     * formatPercent.
     */
    private val mLeftLabelConfig: com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(5, { value -> NumberFormatUtil.format(value, mPrecision) }, textSize = DensityUtil.dp2px(context, 11f), textColor = CommonUtils.getColor(context, R.color.X4), horizontalMargin = CommonUtils.dpToPx(1f), marginTop = DensityUtil.dp2px(context, 2f), marginBottom = DensityUtil.dp2px(context, 2f))
    }
    private val mRightLabelConfig: com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(5, { value ->  NumberFormatUtil.formatPercent(value) }, textSize = DensityUtil.dp2px(context, 11f), textColor = CommonUtils.getColor(context, R.color.X4), horizontalMargin = CommonUtils.dpToPx(1f), marginTop = DensityUtil.dp2px(context, 2f), marginBottom = DensityUtil.dp2px(context, 2f))
    }

    internal val mKChartFactory: KChartFactory by lazy {
        KChartFactory(mStockChart, mKChartConfig)
    }

    private val mTimeBarConfig: com.github.solnera.childchart.timebar.TimeBarConfig by lazy {
        com.github.solnera.childchart.timebar.TimeBarConfig().apply {
            textSize(DensityUtil.dp2px(context, 11f))
            height(DensityUtil.dp2px(context, 15f))
            textColor(CommonUtils.getSkinColor(context, R.color.X4))
            background(CommonUtils.getColor(context, R.color.ha))
            highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))

            highlightTextSize(DensityUtil.dp2px(context, 11f))
        }
    }

    internal val mTimeBarFactory: com.github.solnera.childchart.timebar.TimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    private val mVolChartConfig: com.github.solnera.childchart.volumechart.VolumeChartConfig by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartConfig().apply {
            // Shares the same mChartHeight as the price chart and takes the remaining 0.9 of 3
            // parts.
            height(((mChartHeight / 3f) * 0.9f).toInt())
            val textSize = CommonUtils.dpToPx(11f)
            val textColor = CommonUtils.getSkinColor(context, R.color.aa)
            val spacing = CommonUtils.dpToPx(2f)
            // Volume values in highlights and labels are formatted by market, so they follow
            // mMarket as it is at draw time.
            highlightLabel(HighlightLabelConfig(textColor, 0f, spacing, textSize) { value ->
                CommonUtils.instance.formatSignedAmount(context, value, mMarket)
            })
            marginTop(CommonUtils.dpToPx(10f))
            val labelTextSize = CommonUtils.dpToPx(11f)
            val labelTextColor = CommonUtils.getSkinColor(context, R.color.X4)
            val textColors = listOf(CommonUtils.getSkinColor(context, R.color.X4))
            style(LabelStyle.Style(formatter = { i, d ->
                d?.let {
                    CommonUtils.instance.formatSignedAmount(context, d, mMarket)
                }?:"--"
            }, radius = 0f, color = labelTextColor, textSize = labelTextSize, textColors = textColors))
            minBarWidth(1f)
            barGapRatio(0.5f)
        }
    }

    internal val mVolChartFactory: com.github.solnera.childchart.volumechart.VolumeChartFactory by lazy {
        com.github.solnera.childchart.volumechart.VolumeChartFactory(mStockChart, mVolChartConfig)
    }

    /**
     * Set by initConfig and read lazily by formatters and by setKEntities, which picks the date
     * time zone and the padding length from it.
     */
    internal var mMarket = ""
    internal var mPrecision = 0
    /**
     * The starting value -99 differs from the default greyFlag of 3, so the first initConfig with
     * that default counts as a change.
     */
    private var mGreyFlag = -99
    private var isConfigChange:Boolean = false
    private var mMinPrice = Float.MAX_VALUE
    private var mMaxPrice = Float.MIN_VALUE
    /**
     * Height left for the price and volume charts after the time bar and label row are taken out.
     * Because the two chart configs read it only once, when they are built, a view measured at 0
     * gives them heights from a negative value.
     */
    private val mChartHeight: Int
        get() {
            return  height - mTimeBarConfig.height - mIndexLabelConfig.height
        }
    private var scaleAnim:ObjectAnimator? = null
    private val animTime = 2000L
    private var isLand = false
    init {
        // Children are added bottom to top: the chart fills the frame (-1 means match parent),
        // then the dots, the fullscreenButton and the empty placeholder above them.
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(fullscreenButton)
        addView(emptyView)
    }
    /**
     * Message 1 starts the pulse again. Together with the animator's end listener this makes a
     * loop: each run ends, posts 1, and starts the next. Returning false lets the handler's own
     * handleMessage also run.
     */
    private var mHandler:Handler? = Handler(Looper.myLooper()?: Looper.getMainLooper()){
        when(it.what){
            1->{
                animationScaleXY(true)
            }
        }
        false
    }
    /**
     * With isDoAnim false and no animator yet, nothing happens; otherwise both dots are made
     * visible and the animator is built once and reused.
     */
    private fun animationScaleXY(isDoAnim:Boolean){
        if (!isDoAnim && scaleAnim == null){
            return
        }
        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
        if (scaleAnim == null){
            // The hollow dot grows to twice its size and shrinks back over animTime, which is 2
            // seconds.
            val scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f, 1f)
            val scaleY = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f, 1f)
            scaleAnim = ObjectAnimator.ofPropertyValuesHolder(dotHollow, scaleX, scaleY)
            scaleAnim?.duration = animTime
            // Each end posts message 1 right away, so the pulse repeats until onPause removes the
            // message and pauses the animator, or onDestroy clears the handler.
            scaleAnim?.addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mHandler?.run {
                        sendEmptyMessage(1)
                    }
                }
            })
        }
        scaleAnim?.run {
            if (isDoAnim){
                // While the animator is running, a second start request leaves it alone; a paused
                // or finished animator is started again from the beginning.
                if (!this.isPaused  && this.isRunning && this.isStarted) {
                }else{
                    start()
                }
            }else{
                if (!this.isPaused){
                    pause()
                }
            }
        }

    }
    /**
     * [y]当前坐标
     */
    override fun coordinate(x: Float, y: Float) {
        // Centers both dots on the point. Width is used for both axes because initConfig gives
        // each dot equal width and height; before layout the width is 0, so the dot's corner sits
        // on the point.
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f
        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * n picks the number of decimals (1, 2, 4, 5 or 6); any other value, including 0 and 3, gives
     * three. The English symbols make the output use '.' as the decimal separator, so toFloat can
     * parse it.
     */
    private fun formatPrecision(o:Float, n:Int, r: RoundingMode):String{
        var format = when(n){
            1-> {
                "#####0.0"
            }
            2-> {
                "#####0.00"
            }
            4 ->{
                "#####0.0000"
            }
            5->{
                "#####0.00000"}
            6->{
                "#####0.000000"
            }
            else-> {
                "#####0.000"
            }
        }
        val decimalFormat = DecimalFormat(format, DecimalFormatSymbols(Locale.ENGLISH))
        decimalFormat.roundingMode = r
        return decimalFormat.format(o)
    }
    private val mRangeMax: Float
        get() {
            val precision = 1 / 10.0.pow(mPrecision).toFloat()
            val abs = abs(mMaxPrice - mMinPrice)
            if (precision > abs /2f){
                return formatPrecision(mMaxPrice + precision * 2, mPrecision, RoundingMode.UP).toFloat()
            }
            return formatPrecision(mMaxPrice + abs * 0.1f, mPrecision, RoundingMode.UP).toFloat()
        }
    private val mRangeMin: Float
        get() {
            val precision = 1 / 10.0.pow(mPrecision).toFloat()
            val abs = abs(mMaxPrice - mMinPrice)
            if (precision > abs /2f){
                return formatPrecision(mMinPrice - precision * 2, mPrecision, RoundingMode.DOWN).toFloat()
            }
            return formatPrecision(mMinPrice - abs * 0.1f, mPrecision, RoundingMode.DOWN).toFloat()
        }

    /**
     * isConfigChange becomes true only if market, precision or greyFlag differs from the previous
     * call. Security type "2" turns showAvgLine off on the K chart. The views' layout params can be cast
     * because init added every child to this frame.
     */
    fun initConfig(market: String, securityType:String, precision:Int = 2, greyFlag:Int=3, isLand: Boolean) {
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
        if (mGreyFlag != greyFlag) {
            mGreyFlag = greyFlag
            isConfigChange = true
        }
        // The time bar style is rebuilt on every call with the given market, even when
        // isConfigChange stays false.
        mTimeBarConfig.style(com.github.solnera.childchart.timebar.TimeBarConfig.TimeLabelStyle.FiveDays(market))
        mKChartConfig.showAvgLine(securityType != "2")
        // This first touch of mChartConfig builds every factory and config, which fixes the chart
        // heights from the current view height.
        mStockChart.setConfig(mChartConfig)
        "".run {

            val size = DensityUtil.dp2px(context, 20f)
            val marginEnd = DensityUtil.dp2px(context, 4f)
            // The button is anchored bottom-end with its bottom margin taken from the volume chart
            // height. For example, a 152 px volume chart with a 4 dp margin of 8 px and a 20 dp
            // size of 40 px gives 152 - 8 - 40 = 104 px.
            fullscreenButton.layoutParams = (fullscreenButton.layoutParams as LayoutParams).apply {
                width = size
                height = size
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = mVolChartConfig.height - marginEnd - size
                setMarginEnd(marginEnd)
            }
            // Both dots are given the 4 dp value as width and height.
            dot.layoutParams = (dot.layoutParams as LayoutParams).apply {
                width = marginEnd
                height = marginEnd
            }
            dotHollow.layoutParams = (dotHollow.layoutParams as LayoutParams).apply {
                width = marginEnd
                height = marginEnd
            }
            emptyView.layoutParams = (emptyView.layoutParams as LayoutParams).apply {
                height = DensityUtil.dp2px(context, 69f)
                width = DensityUtil.dp2px(context, 100f)
                gravity = Gravity.CENTER
            }
        }

    }

    /**
     * Removes any pending restart before pausing the animator, so the handler loop cannot start it
     * again while paused.
     */
    fun onPause() {
        mHandler?.removeMessages(1)
        mStockChart.onPause()
        if (dotHollow.isShown)
            animationScaleXY(false)
    }
    /**
     * The configs keep the colour ints they were built with, so every skin-dependent colour is set
     * again here before refresh() is called. The first gradient colour is replaced in place, and its
     * value depends on the theme.
     */
    override fun applySkin() {
        super.applySkin()
        "".run {
            mChartConfig.run {
                crosshairColor(CommonUtils.getSkinColor(context, R.color.W4))
                crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
                flatColor(CommonUtils.getSkinColor(context, R.color.R9))
                gridColor(CommonUtils.getSkinColor(context, R.color.q8))
            }
            mKChartConfig.run {
                areaLineColor(CommonUtils.getSkinColor(context, R.color.U))
                if (areaColors.isNotEmpty()) {
                    // Only the first gradient colour follows the theme; the second keeps the value
                    // it was built with.
                    areaColors[0] =
                        Color.parseColor(if (ThemeSettings.themeInt == 0) "#40448EF6" else "#402174F3")
                }
                lastPriceColor(CommonUtils.getSkinColor(context, R.color.U))
                equalPriceColor(CommonUtils.getSkinColor(context, R.color.R9))
                pointColor(CommonUtils.getSkinColor(context, R.color.U))
                pointRingColor(CommonUtils.getSkinColor(context, R.color.j))
            }
            mLeftLabelConfig.run {
                textColor(CommonUtils.getSkinColor(context, R.color.X4))
            }
            mRightLabelConfig.run {
                textColor(CommonUtils.getSkinColor(context, R.color.X4))
            }
            mTimeBarConfig.run {
                textColor(CommonUtils.getSkinColor(context, R.color.X4))
            }

            mIndexLabelConfig.run {
                // If a style was never set, the label colours are left as they were.
                style?.apply {
                    textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.X4))
                }
            }

            mVolChartConfig.run {
                style?.apply {
                    textColor = CommonUtils.getSkinColor(context, R.color.X4)
                    textColorPerLine = listOf(CommonUtils.getSkinColor(context, R.color.X4))
                }
            }

            mStockChart.refresh()
        }
    }
    /**
     * Clears all messages and sets mHandler to null, so an animator end that arrives later finds
     * no handler and posts nothing.
     */
    fun onDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mStockChart.onDestroy()
    }
    fun onResume() {
        mStockChart.onResume()
        // The pulse restarts after a 500 ms delay, and only when the hollow dot is shown, which
        // means data has been set.
        if (dotHollow.isShown) {
            mHandler?.apply {
                sendEmptyMessageDelayed(1, 500)
            }
        }
    }
    /**
     * Clamps the highlighted index into the visible range: it is raised to firstIdx and then
     * lowered to lastIdx. For example, firstIdx 0, lastIdx 300 and idx 500 give 500, then 300, so
     * items 300 and 299 are passed. Index 0 has no previous item and passes null.
     */
    override fun onHighlight(highlight: Highlight) {
        highlightCallback?.run {
            val datas = mChartConfig.entities
            var firstIdx = mStockChart.firstVisibleIndex()?:-1
            var lastIdx = mStockChart.lastVisibleNonEmptyIndex()?: -1
            val idx = highlight.idx
            if (firstIdx > -1){
                firstIdx = if (idx < firstIdx){
                    firstIdx
                }else
                    idx
                lastIdx = if (firstIdx > lastIdx){
                    lastIdx
                }else
                    firstIdx
                this@FiveDayView.highlightCallback?.move(datas[lastIdx], if (lastIdx > 0) datas[lastIdx - 1]  else null)
            }else{
                this@FiveDayView.highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightBegin() {

    }

    override fun onHighlightEnd() {
        this.highlightCallback?.cancel()
    }

    override fun lineChartTap() {
        onChartCustomGestureListener?.lineChartClick()
    }

    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    override fun doubleTap() {
        onChartCustomGestureListener?.doubleClick()
    }

    /**
     * The close is stored even when data is null, so the right-hand percent labels use it. A null
     * list changes nothing else, and an empty list only shows the empty placeholder.
     */
    fun setKEntities(data: MutableList<KEntity>?, close: Double) {
        mClose = close.toFloat()
        if (data == null) {
            return
        }
        if (data.isEmpty()){
            emptyView.visibility = View.VISIBLE
            return
        }

        // Resets the price range. Entities with flag 1 are skipped here, so they change neither
        // the range, the prices, nor the day marks.
        mMinPrice = 100000000f
        mMaxPrice = 0f
        var preDay:String = ""
        var currentDay:String = ""
        data.forEach { kEntity ->
            if (kEntity.flag != 1){
                mMinPrice = min(kEntity.nowPrice, mMinPrice)
                mMaxPrice = max(kEntity.nowPrice, mMaxPrice)
                // Open, high, low and close are all set to price, or to 0.0 when price is null, so
                // each point is one value. The min and max, however, are taken from nowPrice.
                val price = kEntity.price.run {
                    kEntity.price?:0.0
                }
                kEntity.highPrice = price
                kEntity.lowPrice = price
                kEntity.openPrice = price
                kEntity.closePrice = price
                // Days are compared as yyyy-MM-dd dates in New York time for US and Shanghai time
                // for every other market. The first entity of each new day gets dotFlag 2.
                currentDay = when (mMarket) {
                    "US" -> {
                        DateUtil.formatNewYork(kEntity.dotTime, "yyyy-MM-dd")
                    }
                    else->{
                        DateUtil.formatShanghai(kEntity.dotTime, "yyyy-MM-dd")

                    }
                }
                if (!currentDay.equals(preDay)){
                    preDay = currentDay
                    kEntity.dotFlag = 2
                }
            }
        }

        // The caller's list is padded in place with empty entities. For US, a list shorter than
        // 1949 is filled up to 1950 entries; HKEX, SZSE and SSE work the same way with their own
        // limits. Any other market is not padded.
        val size = data.size
        when (mMarket) {
            "US" -> {
                if (size < 1949) {
                    for (index in size until 1950) {
                        data.add(KEntity.obtainEmptyKEntity())
                    }
                }
            }
            "HKEX" -> {
                if (size < 1654) {
                    for (index in size until 1655) {
                        data.add(KEntity.obtainEmptyKEntity())
                    }
                }
            }
            "SZSE" -> {
                if (size < 1204) {
                    for (index in size until 1205) {
                        data.add(KEntity.obtainEmptyKEntity())
                    }
                }
            }
            "SSE" -> {
                if (size < 1204) {
                    for (index in size until 1205) {
                        data.add(KEntity.obtainEmptyKEntity())
                    }
                }

            }
        }

        // The close is also set as the chart's equal price before the padded list is shown and the
        // chart redrawn.
        mChartConfig.apply {
            equalPrice(close)
            showAllEntities(data)
        }
        mStockChart.refresh()
        if (!isLand)
            fullscreenButton.visibility = View.VISIBLE
        else
            fullscreenButton.visibility = View.GONE
        emptyView.visibility = View.GONE
        // Starts the dot pulse once data is shown; if it is already running, it is left alone.
        animationScaleXY(true)
    }

    /**
     * Previous close used for the percent labels; 0 or below makes them show "∞".
     */
    internal var mClose = 0f
    /**
     * Patches the last non-empty entity only when its dotTime is within one minute of latestTime *
     * 1000, with latestTime taken as seconds. Otherwise the update is dropped, and no new entity
     * is appended.
     */
    fun updateLatest(latestTime: Long, price: Double, volume: Double) {
        val latestIndex = mStockChart.lastVisibleNonEmptyIndex()?:-1
        if (latestIndex in 0 until mChartConfig.entities.size) {
            val e = mChartConfig.entities[latestIndex]
            if (abs(latestTime * 1000L - e.dotTime) < 1000L * 60) {
                val np = price.toFloat()
                mMinPrice = min(np, mMinPrice)
                mMaxPrice = max(np, mMaxPrice)
                // Only close and volume change; open, high and low keep the values setKEntities
                // gave them.
                mChartConfig.replaceEntity(latestIndex, e.apply {
                    this.closePrice = price
                    this.dotVolume = volume
                })
                mStockChart.refresh()
            }
        }
    }

    /**
     * move receives the highlighted entity and the one before it, or null at index 0.
     */
    interface HighlightCallback{
        fun move(curItem:KEntity, preItem:KEntity?)
        fun cancel()
    }

    /**
     * Receives chart touches forwarded from StockChart's gesture callback, plus fullscreen-button
     * clicks as doubleClick.
     */
    interface OnChartCustomGestureListener{
        fun barChartClick()
        fun doubleClick()
        fun lineChartClick()
    }

}
