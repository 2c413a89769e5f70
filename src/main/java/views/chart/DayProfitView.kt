/*
 * Shows a day-by-day profit-rate line chart with a date bar underneath, plus a placeholder image
 * when there is no data, inside a frame layout that can be reskinned. The configs are built lazily
 * and depend on each other. The top-level chart config registers the K-chart and time-bar
 * factories, and each factory reads its own config. Callers run initConfig first, which sizes the
 * overlays and installs the config, then pass data to setKEntities. Touch highlights from the
 * chart reach onHighlight, which clamps the index to the visible range and reports entities
 * through highlightCallback.
 */
package views.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import bean.DayProfitBean

import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.kchart.KChartFactory
import com.github.solnera.childchart.timebar.TimeBarConfig
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.util.DensityUtil
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R

import skin.support.widget.SkinCompatFrameLayout

import utils.CommonUtils

import callback.AxisCallback
import callback.ChartCallback

@SuppressLint("CustomViewStyleable")
class DayProfitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), ChartCallback,
    AxisCallback {

    /**
     * Receives move and cancel while a highlight is active; while it is null, onHighlight returns
     * without doing anything.
     */
    var highlightCallback: HighlightCallback? = null

    private val mStockChart by lazy {
        StockChart(context)
    }

    /**
     * dot and dotHollow start hidden and are only shown by coordinate, which centres both on the
     * same point.
     */
    private val dot by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.b)
            visibility = GONE
        }
    }

    private val dotHollow by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.brivelio.R.drawable.c)
            visibility = GONE
        }
    }


    /**
     * setKEntities makes this placeholder visible when the entity list is empty and hides it
     * otherwise.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.c9)
            visibility = GONE
        }
    }

    /**
     * With horizontalGridCount 4, each grid gap is the K-chart height divided by 5, so a 148dp
     * chart gets a line every 29.6dp. The lambda reads mKChartConfig each time it runs. Scrolling,
     * scaling and load-more are off, so the whole series stays in view; only the vertical
     * highlight line is drawn.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            addChildChartFactories(mKChartFactory, mTimeBarFactory)
            gridWidth(1f)
            gridColor(CommonUtils.getSkinColor(context, R.color.q8))
            verticalGridCount(0)
            horizontalGridCount(4)
            horizontalGridSpacing({
                mKChartConfig.height.toFloat() / (horizontalGridCount + 1)
            })
            scrollEnabled(false)
            loadMoreEnabled(false)
            scaleEnabled(false)
            highlightEnabled(true)
            drawHighlightLabels(false)
            drawHighlightLine(true)
            crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))
            drawHorizontalCrosshair(false)
            horizontalPadding(DensityUtil.dp2px(context, 1f))
            verticalPadding(DensityUtil.dp2px(context, 1f))
        }
    }

    private val mKChartFactory by lazy {
        KChartFactory(mStockChart, mKChartConfig)
    }

    /**
     * highlightListener(this) routes highlight begin, move and end to this view's onHighlight
     * callbacks.
     */
    internal val mKChartConfig: com.github.solnera.childchart.kchart.KChartConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig().apply {
            height(DensityUtil.dp2px(context, 148f))
            lineWidth(DensityUtil.dp2px(context, 0.8f))
            lineColor(Color.parseColor("#2174F3"))
            showAvgLine(true)
            avgLineColor(Color.parseColor("#E64024"))
            avgLineWidth(DensityUtil.dp2px(context, 0.8f))
            chartType(com.github.solnera.childchart.kchart.KChartConfig.KChartType.Line())
            indexStyle(null)
            showLastPriceLine(false)
            showEqualPriceLine(false)
            drawLastPoint(true)
            drawHighlightPoint(true)
            pointColor(CommonUtils.getSkinColor(context, R.color.V3))
            pointRingColor(CommonUtils.getSkinColor(context, R.color.j))
            leftLabels(mLeftLabelConfig)
            marginTop(DensityUtil.dp2px(context, 6f))
            marginBottom(DensityUtil.dp2px(context, 6f))
            highlightListener(this@DayProfitView)
            coordinateCallback(null)
        }
    }

    /**
     * Creates five left-axis labels. The formatter multiplies each value by 100, formats it to 2
     * places and appends %, so 0.0123 passes 1.23 to NumberFormatUtil.format.
     */
    private val mLeftLabelConfig by lazy {
        com.github.solnera.childchart.kchart.KChartConfig.AxisLabelConfig(
            5,
            { "${NumberFormatUtil.format(it * 100, 2)}%" },
            DensityUtil.dp2px(context, 11f),
            CommonUtils.getSkinColor(context, R.color.W4),
            CommonUtils.dpToPx(1f),
            DensityUtil.dp2px(context, 2f),
            DensityUtil.dp2px(context, 2f),
            false
        )
    }

    private val mTimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.TimeBarFactory(mStockChart, mTimeBarConfig)
    }


    private val mTimeBarConfig by lazy {
        TimeBarConfig().apply {
            textSize(DensityUtil.dp2px(context, 11f))
            height(DensityUtil.dp2px(context, 20f))
            textColor(CommonUtils.getSkinColor(context, R.color.W4))
            background(CommonUtils.getColor(context, R.color.ha))
            showHighlightLabel(false)
            highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))
            highlightTextSize(DensityUtil.dp2px(context, 11f))
        }
    }

    /**
     * -1 is MATCH_PARENT, so the chart fills the frame. Adding the views in this order stacks dot
     * above dotHollow and the placeholder above everything else.
     */
    init {
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(emptyView)
    }

    /**
     * The casts need FrameLayout.LayoutParams, which exist only because init already added these
     * views. Both dots are set to the same 4dp square, which coordinate relies on when it centres
     * them. marketType decides how the time bar formats its date labels.
     */
    fun initConfig(marketType: String) {
        mTimeBarConfig.style(TimeBarConfig.TimeLabelStyle.KLineDate(marketType))
        val dotSize = DensityUtil.dp2px(context, 4f)
        dot.layoutParams = (dot.layoutParams as FrameLayout.LayoutParams).apply {
            width = dotSize
            height = dotSize
        }

        dotHollow.layoutParams = (dotHollow.layoutParams as FrameLayout.LayoutParams).apply {
            width = dotSize
            height = dotSize
        }

        emptyView.layoutParams = (emptyView.layoutParams as FrameLayout.LayoutParams).apply {
            height = DensityUtil.dp2px(context, 69f)
            width = DensityUtil.dp2px(context, 100f)
            gravity = Gravity.CENTER
        }

        mStockChart.setConfig(mChartConfig)
        mStockChart.refresh()
    }

    /**
     * Reads the skin-dependent colors again into the existing config objects, then refreshes the
     * chart. Colors fetched with getColor, such as the background, are not read again here.
     */
    override fun applySkin() {
        super.applySkin()
        mKChartConfig.apply {
            pointColor(CommonUtils.getSkinColor(context, R.color.V3))
            pointRingColor(CommonUtils.getSkinColor(context, R.color.j))
        }
        mLeftLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.W4))

        mTimeBarConfig.textColor(CommonUtils.getSkinColor(context, R.color.W4))
        mTimeBarConfig.highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))

        mChartConfig.gridColor(CommonUtils.getSkinColor(context, R.color.q8))
        mChartConfig.crosshairDashColor(CommonUtils.getSkinColor(context, R.color.W4))

        mStockChart.refresh()

    }

    /**
     * Both x and y are offset by half the width, which centres the dots because they are square.
     * Before the first layout the width is 0, so the corner lands on the point.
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
     * Converts the highlighted index into an entity pair. A null visible index becomes -1. If the
     * visible range is 0..9, idx 12 becomes 9 and idx -3 becomes min(0, 9) = 0. preItem is null at
     * index 0, so receivers must handle a missing previous day. With no visible index, the
     * callback is cancelled with the last entity instead.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback == null) {
            return
        }

        val mKEntities = mChartConfig.entities

        val endIndex = mStockChart.firstVisibleIndex() ?: -1
        val mCurIndex = mStockChart.lastVisibleNonEmptyIndex() ?: -1
        val idx = highlight.idx
        if (endIndex > -1) {
            // raise the index to at least endIndex, then cap it at mCurIndex
            val shownIndex = when {
                idx < endIndex -> minOf(endIndex, mCurIndex)
                idx > mCurIndex -> mCurIndex
                else -> idx
            }
            highlightCallback?.apply {
                val curItem = mKEntities[shownIndex]
                val preItem = if (shownIndex > 0) mKEntities[shownIndex - 1] else null
                move(curItem, preItem)
            }
        } else {
            highlightCallback?.cancel(mChartConfig.entities.lastOrNull())
        }


    }

    /**
     * Reports the last entity when the touch ends, or null when there is no data.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel(mChartConfig.entities.lastOrNull())

    }

    override fun onHighlightBegin() {
    }

    /**
     * Each bean becomes one KEntity: indexGain fills the second value argument and profitRate
     * fills all the other value arguments, with zeros after them. Null or empty data clears the
     * chart and shows the placeholder.
     */
    fun setKEntities(data: List<DayProfitBean>?) {
        val items = mutableListOf<KEntity>()
        data?.forEach {

            val open = it.profitRate.toDouble()
            val high = it.indexGain.toDouble()
            val entity = KEntity(
                it.time,
                open,
                high,
                open,
                open,
                open,
                open,
                0.0,
                0.0,
                0
            )
            items.add(entity)
        }

        mChartConfig.showAllEntities(items)
        mStockChart.refresh()
        if (items.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The host forwards its lifecycle events to the chart through onResume, onPause and onDestroy.
     */
    fun onResume() {
        mStockChart.onResume()
    }

    fun onPause() {
        mStockChart.onPause()
    }

    fun onDestroy() {
        mStockChart.onDestroy()
    }


    /**
     * move receives the clamped current entity and the one before it; cancel receives the last
     * entity, or null when the list is empty.
     */
    interface HighlightCallback {
        fun move(curItem: KEntity, preItem: KEntity?)
        fun cancel(lastItem: KEntity?)
    }
}
