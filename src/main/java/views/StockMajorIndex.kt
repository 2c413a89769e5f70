/*
 * Shows the details of one chart point in one of two child layouts, each inflated on first use.
 * updateKLineModel fills a candle layout from a KEntity and the entity before it.
 * updateTimeLineModel fills an intraday layout from a KEntity and a reference close. Each update
 * shows its own layout, hides the other and makes the whole view visible, while cancel hides it
 * again. Both paths color labels against a reference close through setUpOrDownColor and fall back
 * to the equal-case color and "--" when that reference is not positive.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.solnera.entities.KEntity
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

/**
 * description：交易数据内容
 */
class StockMajorIndex @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(mContext, attrs, defStyleAttr) {


    /**
     * Inflated by the first updateKLineModel call and reused afterwards; the lazy lookups below
     * read from it.
     */
    private var kLineView: View? = null
    /**
     * Each lazy lookup runs once on first read and keeps its result, so these must not be read
     * before kLineView is inflated, or null would stay cached; only updateKLineModel reads them,
     * and it inflates first.
     */
    private val date by lazy { kLineView?.findViewById<DinTextView>(R.id.A3) }
    private val tvKp by lazy { kLineView?.findViewById<DinTextView>(R.id.Hl) }
    private val tvSp by lazy { kLineView?.findViewById<DinTextView>(R.id.fm) }
    private val tvZg by lazy { kLineView?.findViewById<DinTextView>(R.id.Cm) }
    private val tvZd by lazy { kLineView?.findViewById<DinTextView>(R.id.zm) }
    private val tvZde by lazy { kLineView?.findViewById<DinTextView>(R.id.Am) }
    private val tvZdf by lazy { kLineView?.findViewById<DinTextView>(R.id.Bm) }
    private val tvCje by lazy { kLineView?.findViewById<DinTextView>(R.id.ml) }
    private val tvCjl by lazy { kLineView?.findViewById<DinTextView>(R.id.nl) }
    /**
     * Inflated by the first updateTimeLineModel call; the same rule holds for the lazy lookups
     * that follow, which only updateTimeLineModel reads.
     */
    private var timeView: View? = null
    private val time by lazy { timeView?.findViewById<DinTextView>(R.id.Hj) }
    private val timeJg by lazy { timeView?.findViewById<DinTextView>(R.id.Pj) }
    private val timePjj by lazy { timeView?.findViewById<DinTextView>(R.id.Qj) }
    private val timeZde by lazy { timeView?.findViewById<DinTextView>(R.id.Rj) }
    private val timeZdf by lazy { timeView?.findViewById<DinTextView>(R.id.Sj) }
    private val timeCje by lazy { timeView?.findViewById<DinTextView>(R.id.Nj) }
    private val timeCjl by lazy { timeView?.findViewById<DinTextView>(R.id.Oj) }
    /**
     * Set once in init and used to pick the layout variant in both modes; it has no effect on
     * layouts already inflated.
     */
    private var isLand = false

    init {
        attrs?.let {
            // Without attrs isLand stays false; the TypedArray is recycled in finally so it is
            // released even if reading throws.
            val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.w3)
            try {
                isLand = obtainStyledAttributes.getBoolean(R.styleable.w3_isLand, false)
            } finally {
                obtainStyledAttributes.recycle()
            }
        }
        // 初始隐藏，更新数据时才显示
        visibility = View.GONE
    }

    /**
     * Greater, smaller and equal each map to one skin color; passing the same value twice forces
     * the equal-case color, which the no-reference branches use to reset labels.
     */
    private fun setUpOrDownColor(left: Double, right: Double, tv: TextView?) {
        when {
            left > right -> {
                tv?.setTextColor(CommonUtils.getSkinColor(mContext, R.color.ia)) //上涨
            }

            left < right -> {
                tv?.setTextColor(CommonUtils.getSkinColor(mContext, R.color.J9)) //下跌
            }

            else -> {
                tv?.setTextColor(CommonUtils.getSkinColor(mContext, R.color.X4))
            }
        }
    }

    /**
     * Only hides this container; child layouts keep their texts until the next update overwrites
     * them.
     */
    fun cancel() {
        visibility = View.GONE
    }

    /**
     * precision sets the decimals for prices and the change amount; the percentage goes through
     * formatPrice and does not use it.
     */
    @SuppressLint("SetTextI18n")
    fun updateKLineModel(item: KEntity, preItem: KEntity?, type: String, market: String, precision: Int = 2) {
        if (kLineView == null) {
            kLineView = LayoutInflater.from(mContext).inflate(if (isLand) R.layout.r8 else R.layout.q8, this, false)
            addView(kLineView)
        }
        timeView?.visibility = View.GONE
        kLineView?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        // A type containing "min", such as "5min", shows month, day and time; any other type shows
        // the full date.
        val currentType = if (type.contains("min")) "MM/dd HH:mm" else "yyyy/MM/dd"
        // "US" formats in New York time and every other market in Shanghai time, each followed by
        // the weekday name.
        if ("US" == market) {
            date?.text = DateUtil.formatNewYork(item.dotTime, currentType) + " " + DateUtil.getWeekdayName(mContext, item.dotTime)
        } else {
            date?.text = DateUtil.formatShanghai(item.dotTime, currentType) + " " + DateUtil.getWeekdayName(mContext, item.dotTime)
        }

        // A missing previous entity or close becomes 0.0, which sends the code to the no-reference
        // branch.
        val preClose = preItem?.close ?: 0.0

        // 预收盘价为0时彻底重置颜色
        if (preClose > 0) {
            setUpOrDownColor(item.open ?: 0.0, preClose, tvKp)
            setUpOrDownColor(item.high ?: 0.0, preClose, tvZg)
            setUpOrDownColor(item.low ?: 0.0, preClose, tvZd)
            setUpOrDownColor(item.close ?: 0.0, preClose, tvSp)
            setUpOrDownColor(item.close ?: 0.0, preClose, tvZde)
            setUpOrDownColor(item.close ?: 0.0, preClose, tvZdf)
            // With preClose 10.0 and close 10.5, the change is 0.5, written as signPrefix(0.5)
            // plus formatHalfUp(0.5, precision); the percentage is 0.5 / 10.0 * 100 = 5.0. The
            // preClose > 0 check keeps the division from dividing by zero.
            tvZde?.text = "${CommonUtils.signPrefix((item.close ?: 0.0) - preClose)}${CommonUtils.formatHalfUp((item.close ?: 0.0) - preClose, precision)}"
            tvZdf?.text = "${CommonUtils.signPrefix((item.close ?: 0.0) - preClose)}${CommonUtils.formatPrice(((item.close ?: 0.0) - preClose) / preClose * 100)}%"
        } else {
            // 无有效昨收数据：颜色回退为default，显示横线
            setUpOrDownColor(item.open ?: 0.0, item.open ?: 0.0, tvKp)
            setUpOrDownColor(item.high ?: 0.0, item.high ?: 0.0, tvZg)
            setUpOrDownColor(item.low ?: 0.0, item.low ?: 0.0, tvZd)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvSp)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvZde)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvZdf)
            tvZde?.text = "--"
            tvZdf?.text = "--"
        }
        // Prices are written in both branches, after coloring.
        tvKp?.text = "${CommonUtils.formatHalfUp(item.open ?: 0.0, precision)}"
        tvZg?.text = "${CommonUtils.formatHalfUp(item.high ?: 0.0, precision)}"
        tvZd?.text = "${CommonUtils.formatHalfUp(item.low ?: 0.0, precision)}"
        tvSp?.text = "${CommonUtils.formatHalfUp(item.close ?: 0.0, precision)}"
        // A zero amount or volume shows "--" instead of a number.
        tvCje?.text = if (item.dotAmount == 0.0) "--" else "${CommonUtils.formatAbbreviated(mContext, item.dotAmount.toString().toDouble())}" //非正常数字显示--
        tvCjl?.text = if (item.dotVolume == 0.0) "--" else "${CommonUtils.formatSignedAmount(mContext, item.dotVolume.toString().toDouble(), market)}" //非正常数字显示--
    }


    /**
     * close is the reference price supplied by the caller; unlike updateKLineModel, the time
     * format here is always month, day and time.
     */
    @SuppressLint("SetTextI18n")
    fun updateTimeLineModel(item: KEntity, close: Double, market: String, precision: Int = 2) {
        if (timeView == null) {
            timeView = LayoutInflater.from(mContext).inflate(if (isLand) R.layout.R8 else R.layout.Q8, this, false)
            addView(timeView)
        }
        timeView?.visibility = View.VISIBLE
        kLineView?.visibility = View.GONE
        visibility = View.VISIBLE
        if ("US" == market) {
            time?.text = DateUtil.formatNewYork(item.dotTime, "MM/dd HH:mm")
        } else {
            time?.text = DateUtil.formatShanghai(item.dotTime, "MM/dd HH:mm")
        }

        val preClose = close

        // 预收盘价为0时彻底重置颜色
        if (preClose > 0) {
            setUpOrDownColor(item.price ?: 0.0, preClose, timeJg)
            setUpOrDownColor(item.avgPrice ?: 0.0, preClose, timePjj)
            val timeDiff = (item.price ?: 0.0) - preClose
            // Because preClose is positive here, comparing the difference or the ratio with 0.0
            // gives the same color as comparing price with preClose.
            setUpOrDownColor(timeDiff, 0.0, timeZde)
            val timeRatio = timeDiff / preClose
            setUpOrDownColor(timeRatio, 0.0, timeZdf)
            timeZde?.text = "${CommonUtils.signPrefix(timeDiff)}${CommonUtils.formatHalfUp(timeDiff, precision)}"
            timeZdf?.text = "${CommonUtils.signPrefix(timeDiff)}${CommonUtils.formatPrice(timeRatio * 100)}%"
        } else {
            // 无有效昨收数据：颜色回退为default，显示横线
            setUpOrDownColor(item.price ?: 0.0, item.price ?: 0.0, timeJg)
            setUpOrDownColor(item.avgPrice ?: 0.0, item.avgPrice ?: 0.0, timePjj)
            setUpOrDownColor(0.0, 0.0, timeZde)
            setUpOrDownColor(0.0, 0.0, timeZdf)
            timeZde?.text = "--"
            timeZdf?.text = "--"
        }
        timeJg?.text = "${CommonUtils.formatHalfUp(item.price ?: 0.0, precision)}"
        timePjj?.text = "${CommonUtils.formatHalfUp(item.avgPrice ?: 0.0, precision)}"
        // As in the candle layout, a zero amount or volume shows "--".
        timeCje?.text = if (item.dotAmount == 0.0) "--" else "${CommonUtils.formatAbbreviated(mContext, item.dotAmount.toDouble())}" //非正常数字显示--
        timeCjl?.text = if (item.dotVolume == 0.0) "--" else "${CommonUtils.formatSignedAmount(mContext, item.dotVolume.toDouble(), market)}" //非正常数字显示--
    }


}
