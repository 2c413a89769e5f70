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
import com.github.solnera.childchart.kchart.c_2
import com.github.solnera.childchart.timebar.a_2
import com.github.solnera.entities.Highlight
import com.github.solnera.entities.KEntity
import com.github.solnera.i_2
import com.github.solnera.util.b_2
import com.github.solnera.util.d_2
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

    var highlightCallback: HighlightCallback? = null

    /**
     * The configs and factories refer to one another, so they are lazy and get built in whatever
     * order they are first used.
     */
    private val mStockChart by lazy {
        StockChart(context)
    }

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


    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.c9)
            visibility = GONE
        }
    }

    private val mChartConfig by lazy {
        i_2().apply {
            g0(CommonUtils.getColor(context, R.color.ha))
            a(mKChartFactory, mTimeBarFactory)
            r0(1f)
            p0(CommonUtils.getSkinColor(context, R.color.q8))
            s0(0)
            o0(4)
            B0({
                mKChartConfig.c().toFloat() / (o() + 1)
            })
            Q0(false)
            M0(false)
            P0(false)
            J0(true)
            T0(false)
            U0(true)
            x0(CommonUtils.getSkinColor(context, R.color.W4))
            t0(false)
            h0(b_2.a.a(context, 1f))
            i0(b_2.a.a(context, 1f))
        }
    }

    private val mKChartFactory by lazy {
        c_2(mStockChart, mKChartConfig)
    }

    internal val mKChartConfig: com.github.solnera.childchart.kchart.b_2 by lazy {
        com.github.solnera.childchart.kchart.b_2().apply {
            m(b_2.a.a(context, 148f))
            G0(b_2.a.a(context, 0.8f))
            F0(Color.parseColor("#2174F3"))
            L0(true)
            j0(Color.parseColor("#E64024"))
            k0(b_2.a.a(context, 0.8f))
            B0(com.github.solnera.childchart.kchart.b_2.b_3.d_2())
            y0(null)
            O0(false)
            P0(false)
            M0(true)
            N0(true)
            r0(CommonUtils.getSkinColor(context, R.color.V3))
            s0(CommonUtils.getSkinColor(context, R.color.j))
            E0(mLeftLabelConfig)
            l(b_2.a.a(context, 6f))
            k(b_2.a.a(context, 6f))
            r(this@DayProfitView)
            D0(null)
        }
    }

    private val mLeftLabelConfig by lazy {
        com.github.solnera.childchart.kchart.b_2.c_2(
            5,
            { "${d_2.a_5.a(it * 100, 2)}%" },
            b_2.a.a(context, 11f),
            CommonUtils.getSkinColor(context, R.color.W4),
            CommonUtils.dpToPx(1f),
            b_2.a.a(context, 2f),
            b_2.a.a(context, 2f),
            false
        )
    }

    private val mTimeBarFactory by lazy {
        com.github.solnera.childchart.timebar.c_2(mStockChart, mTimeBarConfig)
    }


    private val mTimeBarConfig by lazy {
        a_2().apply {
            K(b_2.a.a(context, 11f))
            m(b_2.a.a(context, 20f))
            J(CommonUtils.getSkinColor(context, R.color.W4))
            E(CommonUtils.getColor(context, R.color.ha))
            M(false)
            G(CommonUtils.getSkinColor(context, R.color.aa))
            I(b_2.a.a(context, 11f))
        }
    }

    init {
        // Order sets the stacking: the chart fills the frame underneath, the solid dot sits above
        // the hollow one, and the empty placeholder is on top.
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(emptyView)
    }

    fun initConfig(marketType: String) {
        mTimeBarConfig.N(a_2.a_3.a_4(marketType))
        val dotSize = b_2.a.a(context, 4f)
        // These casts hold because FrameLayout.addView in init gave each child
        // FrameLayout.LayoutParams; sizes are set before the chart config is applied.
        dot.layoutParams = (dot.layoutParams as FrameLayout.LayoutParams).apply {
            width = dotSize
            height = dotSize
        }

        dotHollow.layoutParams = (dotHollow.layoutParams as FrameLayout.LayoutParams).apply {
            width = dotSize
            height = dotSize
        }

        emptyView.layoutParams = (emptyView.layoutParams as FrameLayout.LayoutParams).apply {
            height = b_2.a.a(context, 69f)
            width = b_2.a.a(context, 100f)
            gravity = Gravity.CENTER
        }

        mStockChart.setConfig(mChartConfig)
        mStockChart.f()
    }

    /**
     * Skin colours are captured once when each config is built, so they are re-read here and the
     * chart is redrawn.
     */
    override fun applySkin() {
        super.applySkin()
        mKChartConfig.apply {
            r0(CommonUtils.getSkinColor(context, R.color.V3))
            s0(CommonUtils.getSkinColor(context, R.color.j))
        }
        mLeftLabelConfig.o(CommonUtils.getSkinColor(context, R.color.W4))

        mTimeBarConfig.J(CommonUtils.getSkinColor(context, R.color.W4))
        mTimeBarConfig.G(CommonUtils.getSkinColor(context, R.color.aa))

        mChartConfig.p0(CommonUtils.getSkinColor(context, R.color.q8))
        mChartConfig.x0(CommonUtils.getSkinColor(context, R.color.W4))

        mStockChart.f()

    }

    override fun coordinate(x: Float, y: Float) {
        // Width is used for both axes because initConfig makes each dot square, so this centres
        // the dot on the touch point.
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f

        dot.visibility = VISIBLE
        dotHollow.visibility = VISIBLE
    }

    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback == null) {
            return
        }

        val mKEntities = mChartConfig.C()

        // A null end index becomes -1, which sends the listener back to the latest item instead of
        // moving.
        val endIndex = mStockChart.d() ?: -1
        val mCurIndex = mStockChart.a() ?: -1
        val idx = highlight.idx
        if (endIndex > -1) {
            // raise the index to at least endIndex, then cap it at mCurIndex
            val shownIndex = when {
                // With endIndex 3 and mCurIndex 10, an idx of 1 shows item 3 and an idx of 12
                // shows item 10; if endIndex is past mCurIndex, mCurIndex wins.
                idx < endIndex -> minOf(endIndex, mCurIndex)
                idx > mCurIndex -> mCurIndex
                else -> idx
            }
            highlightCallback?.apply {
                val curItem = mKEntities[shownIndex]
                // The first item has no predecessor, so the listener gets null for it.
                val preItem = if (shownIndex > 0) mKEntities[shownIndex - 1] else null
                move(curItem, preItem)
            }
        } else {
            highlightCallback?.cancel(mChartConfig.C().lastOrNull())
        }


    }

    override fun onHighlightEnd() {
        // Releasing the highlight hands the listener the newest item so it can show the latest
        // values.
        highlightCallback?.cancel(mChartConfig.C().lastOrNull())

    }

    override fun onHighlightBegin() {
    }

    fun setKEntities(data: List<DayProfitBean>?) {
        val items = mutableListOf<KEntity>()
        // Null data is treated as empty, which clears the chart and shows the placeholder.
        data?.forEach {

            // Every price field carries profitRate and only the high slot carries indexGain, so
            // one series draws the profit rate and the other the index gain.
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

        mChartConfig.F0(items)
        mStockChart.f()
        if (items.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The host has to forward its lifecycle calls here for the chart to follow them.
     */
    fun onResume() {
        mStockChart.u()
    }

    fun onPause() {
        mStockChart.t()
    }

    fun onDestroy() {
        mStockChart.s()
    }


    interface HighlightCallback {
        fun move(curItem: KEntity, preItem: KEntity?)
        fun cancel(lastItem: KEntity?)
    }
}
