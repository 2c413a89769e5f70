/*
 * Shows cross-border capital flow as a bar-and-line chart with a date bar beneath, and an image
 * placeholder when there is no data. The lazy configs chain into each other: building the chart
 * config builds both child-chart factories, which in turn build their own configs and the axis
 * label configs. initConfig hands that config to the chart. Either setKEntities overload turns the
 * daily rows of its bean into two entities per day and shows them all. applySkin re-reads the skin
 * colours into the live configs and redraws.
 */
package views.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import bean.Cn2hkBean
import bean.Hk2cnBean
import com.github.solnera.StockChart
import com.github.solnera.StockChartConfig
import com.github.solnera.childchart.cnchart.BarLineChartConfig
import com.github.solnera.childchart.cnchart.BarLineChartFactory
import com.github.solnera.childchart.kchart.KChartConfig
import com.github.solnera.childchart.timebar.TimeBarConfig
import com.github.solnera.childchart.timebar.TimeBarFactory
import com.github.solnera.entities.KEntity
import com.github.solnera.util.NumberFormatUtil
import com.meldatro.R
import java.util.Locale
import kotlin.jvm.JvmOverloads
import skin.support.widget.SkinCompatFrameLayout
import utils.CommonUtils
import utils.DateUtil

class CNCapitalFlowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0) {

    private val mStockChart by lazy {
        StockChart(context)
    }
    /**
     * Added after the chart, so the frame draws it on top of the chart, centred at 100 by 69 dp.
     * It starts hidden and only the setKEntities methods change its visibility.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.c9)
            visibility = View.GONE
        }
    }

    /**
     * The first access builds both child factories, so every config they depend on is created here
     * too.
     */
    private val mChartConfig by lazy {
        StockChartConfig().apply {
            backgroundColor(CommonUtils.getColor(context, R.color.ha))
            addChildChartFactories(mBarLineChartFactory, mTimeBarFactory)
            minVisibleCount(8f)
            scrollEnabled(true)
            candleGapRatio(0.5f)
            loadMoreEnabled(true)
            scaleEnabled(true)
            highlightEnabled(true)
            increasingColor(CommonUtils.getSkinColor(context, R.color.V4))
            decreasingColor(CommonUtils.getSkinColor(context, R.color.Y3))
            drawHighlightLabels(false)
            drawHighlightLine(false)
        }
    }

    /**
     * Shares mStockChart with the bar-line factory, so both child charts draw into the same chart.
     */
    internal val mTimeBarFactory by lazy {
        TimeBarFactory(mStockChart, mTimeBarConfig)
    }

    private val mTimeBarConfig by lazy {
        TimeBarConfig().apply {
            textSize(com.github.solnera.util.DensityUtil.dp2px(context, 11f))
            height(com.github.solnera.util.DensityUtil.dp2px(context, 17f))
            style(TimeBarConfig.TimeLabelStyle.KLineDate("SSE"))
            textColor(CommonUtils.getSkinColor(context, R.color.qa))
            background(CommonUtils.getColor(context, R.color.ha))
            highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))
            highlightTextSize(com.github.solnera.util.DensityUtil.dp2px(context, 11f))
            showHighlightLabel(false)
        }
    }

    internal val mBarLineChartFactory by lazy {
        BarLineChartFactory(mStockChart, mBarLineChartConfig)
    }

    /**
     * Any first access fixes its height, including the lineMode writes in setKEntities, so that
     * height is taken from whatever mChartHeight reads at that moment.
     */
    private val mBarLineChartConfig by lazy {
        BarLineChartConfig().apply {
            height(mChartHeight)
            marginTop(CommonUtils.dpToPx(15f))
            lineStrokeWidth = com.github.solnera.util.DensityUtil.dp2px(context, 1f).toFloat()
            leftLabelConfig = mLeftLabelConfig
            rightLabelConfig = mRightLabelConfig
            barWidthRatio = 0.5f
            highlightListener(null)
        }
    }

    // Left axis labels are shown in units of 100 million
    private val mLeftLabelConfig by lazy {
        // Raw values are divided by 100000000 before formatting, so 250000000 becomes 2.5, which
        // NumberFormatUtil then formats to two decimals.
        KChartConfig.AxisLabelConfig(
                2,
                { value -> NumberFormatUtil.format(value / 100000000, 2) },
                com.github.solnera.util.DensityUtil.dp2px(context, 11f),
                CommonUtils.getSkinColor(context, R.color.qa),
                CommonUtils.dpToPx(1f),
                com.github.solnera.util.DensityUtil.dp2px(context, 5f),
                com.github.solnera.util.DensityUtil.dp2px(context, 1f)
        )
    }

    /**
     * Formats values unscaled to two decimals, unlike the left axis.
     */
    private val mRightLabelConfig by lazy {
        KChartConfig.AxisLabelConfig(
                2,
                { value -> NumberFormatUtil.format(value, 2) },
                com.github.solnera.util.DensityUtil.dp2px(context, 11f),
                CommonUtils.getSkinColor(context, R.color.qa),
                CommonUtils.dpToPx(1f),
                com.github.solnera.util.DensityUtil.dp2px(context, 5f),
                com.github.solnera.util.DensityUtil.dp2px(context, 1f)
        )
    }

    /**
     * The view's current height minus the time bar's height. Before layout the view's height is
     * still 0, so the result is negative.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.height

    init {
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(emptyView)
        // addView without params gives the child the frame's default FrameLayout.LayoutParams,
        // which is why this cast holds.
        emptyView.layoutParams = (emptyView.layoutParams as LayoutParams).apply {
            height = com.github.solnera.util.DensityUtil.dp2px(context, 69f)
            width = com.github.solnera.util.DensityUtil.dp2px(context, 100f)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The configs hold resolved colours, so the chart, label and time bar colours are re-read here
     * after a skin change.
     */
    override fun applySkin() {
        super.applySkin()
        mLeftLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.qa))
        mRightLabelConfig.textColor(CommonUtils.getSkinColor(context, R.color.qa))
        mTimeBarConfig.textColor(CommonUtils.getSkinColor(context, R.color.qa))
        mTimeBarConfig.highlightBackground(CommonUtils.getSkinColor(context, R.color.aa))
        mChartConfig.increasingColor(CommonUtils.getSkinColor(context, R.color.V4))
        mChartConfig.decreasingColor(CommonUtils.getSkinColor(context, R.color.Y3))
        mStockChart.refresh()
    }

    /**
     * Must run before the chart can use the factories and colours held in mChartConfig.
     */
    fun initConfig() {
        mStockChart.setConfig(mChartConfig)
    }

    fun setKEntities(hk2cn: Hk2cnBean?) {
        // Selects line mode 1 for this data; the other overload selects 2. The value is set before
        // the entities are built and shown.
        mBarLineChartConfig.lineMode = 1
        val entities = ArrayList<KEntity>()
        // Each day adds two entries; a day with a missing value adds two empty placeholders
        hk2cn?.kline?.forEach { k ->
            if (k.hk2sh == 0.0 || k.hk2sz == 0.0) {
                entities.add(KEntity.obtainEmptyKEntity())
                entities.add(KEntity.obtainEmptyKEntity())
            } else {
                // The date is parsed as yyyy-MM-dd in the China locale, and the division turns
                // milliseconds into seconds. This entry pairs the hk2sh value with shIndex.
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.hk2sh, k.shIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
                // Same timestamp as the entry above; this one pairs hk2sz with szIndex.
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.hk2sz, k.szIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
            }
        }
        // A null bean, null kline or empty kline leaves the list empty. The chart is then neither
        // given new entities nor refreshed, and the placeholder is shown over it.
        if (entities.isNotEmpty()) {
            mChartConfig.showAllEntities(entities)
            mStockChart.refresh()
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    fun setKEntities(cn2hk: Cn2hkBean?) {
        // Line mode 2 for this data. The day-to-entries conversion below follows the same rule as
        // the other overload.
        mBarLineChartConfig.lineMode = 2
        val entities = ArrayList<KEntity>()
        // Each day adds two entries; a day with a missing value adds two empty placeholders
        cn2hk?.kline?.forEach { k ->
            if (k.sh2hk == 0.0 || k.sz2hk == 0.0) {
                entities.add(KEntity.obtainEmptyKEntity())
                entities.add(KEntity.obtainEmptyKEntity())
            } else {
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.sh2hk, k.hkIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
                // Unlike the other overload, both entries of a day carry the same hkIndex value.
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.sz2hk, k.hkIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
            }
        }
        // As in the other overload, only a non-empty list replaces the shown entities and hides
        // the placeholder.
        if (entities.isNotEmpty()) {
            mChartConfig.showAllEntities(entities)
            mStockChart.refresh()
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }
}
