/*
 * Draws one day of funds-flow values as a single line with a time bar under it, and hides the
 * chart behind a placeholder image when there is no data. The lazy configs form a chain: the chart
 * config pulls in both child factories, and each factory pulls in its own config, all sharing one
 * chart. Call initConfig first, since the market it stores decides how setKEntities pads the
 * series and the precision it stores decides label formatting. The chart reports touch events
 * through onHighlight and coordinate. These move two dot overlays and forward the selected point,
 * and the point before it, to HighlightCallback.
 */
package views.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import bean.FundsFlowBean
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.base.HighlightLabelConfig
import com.github.solnera.childchart.kchart.KChartConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.childchart.timebar.TimeBarConfig
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils
import callback.AxisCallback
import callback.ChartCallback
import kotlin.math.max
import kotlin.math.min

@SuppressLint("CustomViewStyleable")
class DayFundsLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), ChartCallback, AxisCallback {
    /**
     * Reset to false on each initConfig call, then set to true if the market, precision or grey
     * flag differs from the stored value.
     */
    private var isConfigChange: Boolean = false
    private var isLand: Boolean = false
    /**
     * Receives move and cancel calls from onHighlight and onHighlightEnd; while it is null,
     * highlights forward nothing.
     */
    var highlightCallback: HighlightCallback? = null

    /**
     * Shared by both child factories and added as the first child, so it sits below the dots and
     * the placeholder.
     */
    private val mStockChart by lazy { StockChart(context) }

    /**
     * Stays hidden until coordinate first positions it; its size is set in initConfig.
     */
    private val dot by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.b)
            visibility = View.GONE
        }
    }
    private val dotHollow by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.c)
            visibility = View.GONE
        }
    }
    /**
     * Placeholder shown by setKEntities when the resulting list is empty; initConfig centres it.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.c9)
            visibility = View.GONE
        }
    }

    /**
     * Touching this forces creation of both factories and, through them, the line config, the
     * label config and the time bar config.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            //图表背景色
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            addChildChartFactories(mKChartFactory, mTimeBarFactory)

            //最后一个标签是否被强制绘制
            scrollEnabled(false)
            //最后一个蜡烛的最右边的位置是否在尺寸索引之内
            loadMoreEnabled(false)
            //用户是否可以通过捏放去调整可视范围内的蜡烛数量
            scaleEnabled(false)

            highlightEnabled(true)
            //设置十字实线颜色
            crosshairColor(CommonUtils.getSkinColor(context, R.color.W4))
            //设置十字虚线颜色
            crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
            //是否绘制X轴上的十字虚线
            drawHorizontalCrosshair(false)
            //设置绘制在Y轴上的标签的内边距宽，实质表示Y轴内边距的宽。
            horizontalPadding(com.github.solnera.util.DensityUtil.dp2px(context, 2f))
            //设置绘制在X轴上的标签的内边距高，也即X轴内边距的高。
            verticalPadding(com.github.solnera.util.DensityUtil.dp2px(context, 2f))
            increasingColor(CommonUtils.getSkinColor(context, R.color.ia))
            //设置上分时图的背景色
            decreasingColor(CommonUtils.getSkinColor(context, R.color.J9))
            //设置下分时图的背景色
            flatColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
    }


    private val mKChartConfig by lazy {
        KChartConfig().apply {
            //上分时图的高度
            height(com.github.solnera.util.DensityUtil.dp2px(context, 180f))
            //上分时图的尺寸线宽
            lineWidth(com.github.solnera.util.DensityUtil.dp2px(context, 1f))
            includeZero(true)
            lineColor(CommonUtils.getSkinColor(context, R.color.V3))
            //是否绘制Y标签
            showAvgLine(false)
            //设置上下分时之间的十字交叉线
            chartType(KChartConfig.KChartType.Line())
            indexStyle(null)
            //是否绘制最后一根尺寸的标签
            showLastPriceLine(false)
            showEqualPriceLine(false)
            drawLastPoint(true)
            drawHighlightPoint(true)
            //设置用于填充可视范围的颜色或复合色
            pointColor(CommonUtils.getSkinColor(context, R.color.V3))
            //设置用于填充可视范围的颜色或复合色
            pointRingColor(CommonUtils.getSkinColor(context, R.color.j))

            //设置左标签参数
            leftLabels(mLeftLabelConfig)
            //设置用户触摸时的十字索引线样式
            val bgColor = CommonUtils.getSkinColor(context, R.color.aa)
            val radius = CommonUtils.dpToPx(3f)
            val textSize = com.github.solnera.util.DensityUtil.dp2px(context, 11f).toFloat()
            val rectMarginPx = 0f
            val color = bgColor
            // The formatter lambda reads mPrecision each time it runs, so a precision set later by
            // initConfig still applies.
            leftHighlightLabel(HighlightLabelConfig(color, rectMarginPx, radius, textSize, 0) { n ->
                NumberFormatUtil.format(
                        n,
                        mPrecision
                )
            })
            marginTop(com.github.solnera.util.DensityUtil.dp2px(context, 10f))
            marginBottom(com.github.solnera.util.DensityUtil.dp2px(context, 10f))
            // Sends this chart's highlight events to onHighlight, onHighlightBegin and
            // onHighlightEnd below.
            highlightListener(this@DayFundsLineView)
        }
    }

    /**
     * K
     */
    private val mKChartFactory by lazy {
        KChartFactory(mStockChart, mKChartConfig)
    }

    /**
     * Four axis labels, each formatted from mPrecision at draw time; setKEntities later replaces
     * the formatter to add the unit suffix.
     */
    private val mLeftLabelConfig by lazy {
        KChartConfig.AxisLabelConfig(
                4, { n -> NumberFormatUtil.format(n, mPrecision) },
                com.github.solnera.util.DensityUtil.dp2px(context, 11f), CommonUtils.getSkinColor(context, R.color.qa), CommonUtils.dpToPx(1f),
                com.github.solnera.util.DensityUtil.dp2px(context, 2f), com.github.solnera.util.DensityUtil.dp2px(context, 2f)
        )
    }


    private val mTimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    private val mTimeBarConfig by lazy {
        TimeBarConfig().apply {
            textSize(com.github.solnera.util.DensityUtil.dp2px(context, 11f))
            height(com.github.solnera.util.DensityUtil.dp2px(context, 15f))
            //文字颜色
            textColor(CommonUtils.getSkinColor(context, R.color.qa))
            background(CommonUtils.getColor(context, R.color.ha))
            highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))
            highlightTextSize(com.github.solnera.util.DensityUtil.dp2px(context, 11f))
            drawTopLine(true)
        }
    }

    private var mMarket: String = ""
    /**
     * Decimal places used by every label formatter; it starts at 0 until initConfig stores a
     * value.
     */
    private var mPrecision = 0

    private var mGreyFlag = 0

    init {
        // Children added later are drawn on top, so the placeholder covers the dots and the dots
        // cover the chart.
        addView(mStockChart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(dotHollow)
        addView(dot)
        addView(emptyView)
        mMarket = ""
        // This value is not the default greyFlag of 3, so a first initConfig call with the default
        // sees a change.
        mGreyFlag = -99
    }

    /**
     * Re-reads only the skin-dependent colours into the existing config objects, then redraws; the
     * backgrounds taken from getColor are not reapplied.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.crosshairColor(CommonUtils.getSkinColor(context, R.color.W4))
        mChartConfig.crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
        mChartConfig.increasingColor(CommonUtils.getSkinColor(context, R.color.ia))
        mChartConfig.decreasingColor(CommonUtils.getSkinColor(context, R.color.J9))
        mChartConfig.flatColor(CommonUtils.getSkinColor(context, R.color.R9))

        mKChartConfig.lineColor(CommonUtils.getSkinColor(context, R.color.V3))
        mKChartConfig.pointColor(CommonUtils.getSkinColor(context, R.color.V3))
        mKChartConfig.pointRingColor(CommonUtils.getSkinColor(context, R.color.j))

        mLeftLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.qa))

        mTimeBarConfig.textColor(CommonUtils.getSkinColor(context, R.color.qa))

        mStockChart.refresh()
    }

    /**
     * Centres both dots on the touch point; because both dots are square after initConfig, width
     * also serves as the vertical offset. Before layout, width is 0, so the dot's corner lands on
     * the point.
     */
    override fun coordinate(x: Float, y: Float) {
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f
        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * Stores market, precision and grey flag, sizes the overlays, then attaches the config and
     * redraws; call it before setKEntities so padding uses the right market.
     */
    fun initConfig(market: String, precision: Int = 2, greyFlag: Int = 3, isLand: Boolean) {

        isConfigChange = false
        this.isLand = isLand
        if (this.mMarket != market) {
            isConfigChange = true
            this.mMarket = market
        }

        if (this.mPrecision != precision) {
            isConfigChange = true
            this.mPrecision = precision
        }

        if (this.mGreyFlag != greyFlag) {
            isConfigChange = true
            this.mGreyFlag = greyFlag
        }

        //设置左上角名称，根据市场去获取
        mTimeBarConfig.style(TimeBarConfig.TimeLabelStyle.OneDay(market))
        mTimeBarConfig.market(market)
        val dotWH = com.github.solnera.util.DensityUtil.dp2px(context, 4f)

        // The children were added without params, so FrameLayout gave them
        // FrameLayout.LayoutParams, and these casts hold.
        val dotParams = dot.layoutParams as FrameLayout.LayoutParams
        dotParams.width = dotWH
        dotParams.height = dotWH
        dot.layoutParams = dotParams

        val dotHollowParams = dotHollow.layoutParams as FrameLayout.LayoutParams
        dotHollowParams.width = dotWH
        dotHollowParams.height = dotWH
        dotHollow.layoutParams = dotHollowParams

        val emptyViewParams = emptyView.layoutParams as FrameLayout.LayoutParams
        // 68.5 dp plus 0.5 dp gives a 69 dp high placeholder, 100 dp wide.
        emptyViewParams.height = com.github.solnera.util.DensityUtil.dp2px(context, 68.5f + 0.5f)
        emptyViewParams.width = com.github.solnera.util.DensityUtil.dp2px(context, 100f)
        emptyViewParams.gravity = Gravity.CENTER
        emptyView.layoutParams = emptyViewParams

        // Attaching the config here is what first creates the lazy config chain if applySkin has
        // not already done so.
        mStockChart.setConfig(mChartConfig)
        mStockChart.refresh()
    }

    fun onDestroy() {
        mStockChart.onDestroy()
    }

    /**
     * Maps the touched index to a non-empty entry no later than the first visible index and the
     * last visible non-empty index.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val entities = mChartConfig.entities
            var end = mStockChart.firstVisibleIndex() ?: -1
            var lineEnd = mStockChart.lastVisibleNonEmptyIndex() ?: -1
            // For example, idx 150, first visible 200 and last non-empty 120 give end 150 and
            // lineEnd 120, so move gets entities[120] and entities[119].
            if (end > -1) {
                // The index is clamped to at most the chart's end value, and lineEnd is kept at
                // or below it. preItem is null only for the entry at index 0.
                end = min(highlight.idx, end)
                lineEnd = min(end, lineEnd)
                highlightCallback?.move(
                        entities[lineEnd], if (lineEnd > 0) {
                    entities[lineEnd - 1]
                } else {
                    null
                }
                )
            } else {
                // A first visible index that is missing or negative is treated as no selection.
                highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightBegin() {

    }

    /**
     * Releasing the touch always cancels the callback, whatever onHighlight last sent.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    /**
     * onPause, onResume and onDestroy only forward lifecycle calls to the chart.
     */
    fun onPause() {
        mStockChart.onPause()
    }

    fun onResume() {
        mStockChart.onResume()
    }

    /**
     * Turns each bean into one point, pads the day to a fixed length for the known markets, sets
     * unit-suffixed labels and redraws. Null or empty data skips the redraw, so the last series
     * stays, and the placeholder is shown.
     */
    fun setKEntities(data: List<FundsFlowBean>?, unitDiv: Double, unit: String) {
        val list: MutableList<KEntity> = ArrayList()
        if (data != null) {
            data.forEach {
                // Each value is scaled by unitDiv and written to all six price slots; a unitDiv of
                // 0 gives infinite or NaN values instead of throwing.
                val chg = it.chg / unitDiv
                list.add(KEntity(it.date, chg, chg, chg, chg, chg, chg, 0.0, 0.0, 0))
            }

            if (list.isNotEmpty()) {
                // If the first value is non-zero, a zero point 60 time units earlier is prepended
                // so the line starts from zero; a null price counts as zero.
                if ((list.first().price ?: 0.0) != 0.0) {
                    list.add(0, KEntity(list.first().time - 60, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0))
                }
                // 按每分钟一根补齐到该市场全天的交易分钟数
                var listSize = list.size
                // Padding counts the prepended point. For SSE, 100 beans with a non-zero first
                // value give 101 entries, and 139 empty entries follow to reach 240. Lists already
                // at the target, and markets not listed here, get no padding or dotTime.
                when (mMarket) {
                    "SSE", "SZSE" -> if (listSize < 240) {
                        while (listSize < 240) {
                            listSize++
                            list.add(KEntity.obtainEmptyKEntity())
                        }
                        // For example, a first time of 1000 gives (1000 + 19800) * 1000 =
                        // 20,800,000 on the last padded entry.
                        list.last().dotTime = (list.first().time + 19800L) * 1000L
                    }
                    "HKEX" -> if (listSize < 330) {
                        while (listSize < 330) {
                            listSize++
                            list.add(KEntity.obtainEmptyKEntity())
                        }
                        list.last().dotTime = (list.first().time + 23400L) * 1000L
                    }
                    "US" -> if (listSize < 389) {
                        while (listSize < 389) {
                            listSize++
                            list.add(KEntity.obtainEmptyKEntity())
                        }
                        list.last().dotTime = (list.first().time + 23340L) * 1000L
                    }
                }

                // Replaces the axis formatters so values carry the unit; the safe call skips any
                // side with no label config.
                mKChartConfig.leftLabels?.apply {
                    formatter { n -> NumberFormatUtil.format(n, mPrecision) + unit }
                }
                mKChartConfig.rightLabels?.apply {
                    formatter { n -> NumberFormatUtil.format(n, mPrecision) + unit }
                }

                mChartConfig.showAllEntities(list)
                mStockChart.refresh()
            }
        }

        // Visibility follows the final list, so a non-null data list that is empty also shows the
        // placeholder.
        if (list.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * preItem is the entry just before curItem, or null when curItem is at index 0.
     */
    interface HighlightCallback {
        fun move(curItem: KEntity, preItem: KEntity?)
        fun cancel()
    }

}
