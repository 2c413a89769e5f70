package views.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import bean.Cn2hkBean
import bean.Hk2cnBean
import com.github.solnera.StockChart
import com.github.solnera.childchart.cnchart.BarLineChartConfig
import com.github.solnera.childchart.cnchart.BarLineChartFactory
import com.github.solnera.childchart.kchart.b_2
import com.github.solnera.childchart.timebar.a_2
import com.github.solnera.childchart.timebar.c_2
import com.github.solnera.entities.KEntity
import com.github.solnera.i_2
import com.github.solnera.util.d_2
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
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.c9)
            visibility = View.GONE
        }
    }

    private val mChartConfig by lazy {
        i_2().apply {
            g0(CommonUtils.getColor(context, R.color.ha))
            a(mBarLineChartFactory, mTimeBarFactory)
            N0(8f)
            Q0(true)
            O0(0.5f)
            M0(true)
            P0(true)
            J0(true)
            X0(CommonUtils.getSkinColor(context, R.color.V4))
            j0(CommonUtils.getSkinColor(context, R.color.Y3))
            T0(false)
            U0(false)
        }
    }

    internal val mTimeBarFactory by lazy {
        c_2(mStockChart, mTimeBarConfig)
    }

    private val mTimeBarConfig by lazy {
        a_2().apply {
            K(com.github.solnera.util.b_2.a.a(context, 11f))
            m(com.github.solnera.util.b_2.a.a(context, 17f))
            N(a_2.a_3.a_4("SSE"))
            J(CommonUtils.getSkinColor(context, R.color.qa))
            E(CommonUtils.getColor(context, R.color.ha))
            G(CommonUtils.getSkinColor(context, R.color.aa))
            I(com.github.solnera.util.b_2.a.a(context, 11f))
            M(false)
        }
    }

    internal val mBarLineChartFactory by lazy {
        BarLineChartFactory(mStockChart, mBarLineChartConfig)
    }

    private val mBarLineChartConfig by lazy {
        BarLineChartConfig().apply {
            m(mChartHeight)
            l(CommonUtils.dpToPx(15f))
            lineStrokeWidth = com.github.solnera.util.b_2.a.a(context, 1f).toFloat()
            leftLabelConfig = mLeftLabelConfig
            rightLabelConfig = mRightLabelConfig
            barWidthRatio = 0.5f
            r(null)
        }
    }

    // Left axis labels are shown in units of 100 million
    private val mLeftLabelConfig by lazy {
        // A raw value of 350,000,000 is passed to the formatter as 3.5.
        b_2.c_2(
                2,
                { value -> d_2.a_5.a(value / 100000000, 2) },
                com.github.solnera.util.b_2.a.a(context, 11f),
                CommonUtils.getSkinColor(context, R.color.qa),
                CommonUtils.dpToPx(1f),
                com.github.solnera.util.b_2.a.a(context, 5f),
                com.github.solnera.util.b_2.a.a(context, 1f)
        )
    }

    private val mRightLabelConfig by lazy {
        b_2.c_2(
                2,
                { value -> d_2.a_5.a(value, 2) },
                com.github.solnera.util.b_2.a.a(context, 11f),
                CommonUtils.getSkinColor(context, R.color.qa),
                CommonUtils.dpToPx(1f),
                com.github.solnera.util.b_2.a.a(context, 5f),
                com.github.solnera.util.b_2.a.a(context, 1f)
        )
    }

    /**
     * Read only once, when mBarLineChartConfig is first built (through initConfig), so later size
     * changes do not update the chart height.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.c()

    init {
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(emptyView)
        // addView gave emptyView FrameLayout params, so the cast holds. Being added after the
        // chart, it is drawn on top of it.
        emptyView.layoutParams = (emptyView.layoutParams as LayoutParams).apply {
            height = com.github.solnera.util.b_2.a.a(context, 69f)
            width = com.github.solnera.util.b_2.a.a(context, 100f)
            gravity = Gravity.CENTER
        }
    }

    /**
     * The configs hold resolved colours, so the chart, label and time bar colours are re-read here
     * after a skin change.
     */
    override fun applySkin() {
        super.applySkin()
        mLeftLabelConfig.o(CommonUtils.getSkinColor(context, R.color.qa))
        mRightLabelConfig.o(CommonUtils.getSkinColor(context, R.color.qa))
        mTimeBarConfig.J(CommonUtils.getSkinColor(context, R.color.qa))
        mTimeBarConfig.G(CommonUtils.getSkinColor(context, R.color.aa))
        mChartConfig.X0(CommonUtils.getSkinColor(context, R.color.V4))
        mChartConfig.j0(CommonUtils.getSkinColor(context, R.color.Y3))
        mStockChart.f()
    }

    fun initConfig() {
        mStockChart.setConfig(mChartConfig)
    }

    fun setKEntities(hk2cn: Hk2cnBean?) {
        mBarLineChartConfig.lineMode = 1
        val entities = ArrayList<KEntity>()
        // Each day adds two entries; a day with a missing value adds two empty placeholders
        hk2cn?.kline?.forEach { k ->
            if (k.hk2sh == 0.0 || k.hk2sz == 0.0) {
                entities.add(KEntity.obtainEmptyKEntity())
                entities.add(KEntity.obtainEmptyKEntity())
            } else {
                // Timestamps are in seconds: 1,700,000,000,000 ms becomes 1,700,000,000.
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.hk2sh, k.shIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.hk2sz, k.szIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
            }
        }
        // A null bean, null kline or empty list only shows the placeholder; the chart keeps
        // whatever entities it was given before.
        if (entities.isNotEmpty()) {
            mChartConfig.F0(entities)
            mStockChart.f()
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    fun setKEntities(cn2hk: Cn2hkBean?) {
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
                // Both entries of a day carry hkIndex as their second value.
                entities.add(
                        KEntity(
                                DateUtil.parseToMillis(k.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                                k.sz2hk, k.hkIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                        )
                )
            }
        }
        if (entities.isNotEmpty()) {
            mChartConfig.F0(entities)
            mStockChart.f()
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }
}
