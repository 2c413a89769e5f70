/*
 * Bottom-anchored popup that shows one holding, either a SimulatePositionBean or a PositionBean,
 * with a timeline chart and action buttons that report back through Callback. showItem fills the
 * text fields from the item and hides the chart. It also reconfigures the chart when the stored
 * timeline belongs to another instrument, then after a short delay sizes the chart and root layout
 * to the widest button. setTimeLine stores the timeline, draws its date range and entries, and
 * makes the chart visible again, so it must run after showItem for the chart to appear. A button
 * click dismisses the popup, then passes the last shown item to the matching callback method.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import bean.PositionBean
import bean.SimulatePositionBean
import bean.TimeLineListBean
import com.meldatro.R
import com.meldatro.databinding.StockDetailBinding3
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.CommonUtils
import utils.DateUtil

class PositionDetailWindow<T>(
    mContext: Context?,
    val onCallback: Callback<T>
) : BasePopupWindow(mContext, -1, -2),
    View.OnClickListener {
    /**
     * Receives the item last passed to showItem; onClick calls each method only when that item is
     * non-null, and only after dismissing the popup.
     */
    interface Callback<T> {
        fun onBuy(item: T)
        fun onModify(item: T)
        fun onSell(item: T)
        fun onCancel(item: T)
        fun onDetail(item: T)
    }


    /**
     * Inflated on first access, which happens in init through setContentView, so every later use
     * sees the same binding.
     */
    private val bindView: StockDetailBinding3 by lazy(BindingInflater(mContext))

    /**
     * Kept so onClick can hand the shown item to the callback; stays null until showItem runs.
     */
    private var item: T? = null
    /**
     * Read by showItem to decide whether the chart needs initConfig for the item's instrument.
     */
    private var timeLine: TimeLineListBean? = null
    private var market = ""
    private var closePrice: Double = 0.0
    private var precision: Int = 3

    /**
     * Reset to 3 by setTimeLine and used whenever an item's greyFlag is null, which puts such
     * items in the 2–4 branch of showItem.
     */
    private  var defaultGreyFlag = 3


    /**
     * Slides up from the bottom over a mask, 300 ms each way, per the two animation overrides
     * below.
     */
    init {
        setContentView(bindView.root)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig().duration(300)
                .from(Direction.BOTTOM))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig().duration(300)
                .from(Direction.IDLE).to(
                    Direction.BOTTOM))
            .toDismiss()
    }

    /**
     * The fields and defaultGreyFlag are reset before any early return, so a null or empty list
     * still clears the previous timeline's values but leaves the chart and date label untouched.
     */
    @SuppressLint("SetTextI18n")
    fun setTimeLine(timelineData: TimeLineListBean?) {
        timeLine = timelineData
        market = timeLine?.detail?.market ?: ""
        closePrice = timeLine?.detail?.close ?: 0.0
        precision = timeLine?.detail?.precision ?: 3
        defaultGreyFlag = 3
        val list = timelineData?.list ?: return
        if (list.isEmpty()) return
        // With a single entry, the first element is appended again to the caller's own list,
        // giving the chart two points and a label whose start and end dates match.
        if (list.size == 1) {
            list.add(list.first())
        }

        // Entry times are multiplied by 1000, so they are read as seconds and formatted as
        // milliseconds; the label spans the first to the last entry.
        bindView.dinThree.text = "${DateUtil.formatDefault(list.first().time * 1000, "MM/dd")}-" +
                DateUtil.formatDefault(
                    list.last().time * 1000,
                    "MM/dd"
                )
        // Showing the chart here undoes the INVISIBLE set by showItem, which is why this call has
        // to come after showItem.
        bindView.chartView.setKEntities(timelineData.list)
        bindView.chartView.visibility = View.VISIBLE
    }

    /**
     * A null item, or one of neither supported type, only hides the chart, schedules the width
     * alignment and sets the listeners.
     */
    @SuppressLint("SetTextI18n")
    fun showItem(item: T?) {
        this.item = item
        bindView.chartView.visibility = View.INVISIBLE
        if (item is SimulatePositionBean) {
            // True when no timeline is stored or its instrument is not "market|symbol"; for
            // example market A and symbol B must match "A|B" to skip initConfig.
            val traded = timeLine?.detail?.instrument  != "${(item as SimulatePositionBean).market}|${(item as SimulatePositionBean).symbol}"
            if (traded) {
                bindView.chartView.initConfig(item.market ?: "", item.quote?.precision ?: 3, item.greyFlag ?: defaultGreyFlag)
            }
            val name= item.quote?.name ?: item.name ?: ""
            val latestPrice = item.latestPrice ?: 0.0
            // Position value is quantity times latest price, e.g. 200 × 1.5 = 300; a zero result,
            // including a missing price, shows "--".
            val vol= (item.totalNum ?: 0.0) * latestPrice
            val pl= item.profitRate ?: 0.0
            // The sign of profitRate picks one of three colors, applied below to both the profit
            // and the percentage fields.
            val color = if (pl > 0) R.color.ia else if (pl < 0) R.color.J9 else R.color.R9
            CommonUtils.instance.setMarketTag(bindView.pingText, item.market)
            bindView.textSix.text = CommonUtils.instance.nonBlankOr(context, name)
            bindView.dinSix.text = "(${item.symbol ?: "???"})"
            bindView.dinFive.text = CommonUtils.instance.formatChange(
                item.ableNum ?: 0.0
            )
            // costPrice is a string and is shown as given, or "--" when null or blank.
            bindView.dinOne.text = item.costPrice.let {
                if (it.isNullOrBlank()) "--" else it
            }
            bindView.dinTen.text = CommonUtils.instance.formatChange(item.totalNum ?: 0.0)
            bindView.dinEight.text = if (latestPrice == 0.0) "--" else CommonUtils.instance.formatHalfUp(
                latestPrice, item.quote?.precision ?: 3)
            bindView.dinFour.text =
                "${CommonUtils.instance.signPrefix(item.profit ?: 0.0)}${CommonUtils.instance.formatThousands(item.profit ?: 0.0)}"
            bindView.dinSeven.text = if (vol == 0.0) "--" else CommonUtils.instance.formatThousands(vol)
            bindView.dinFour.setTextColor(CommonUtils.getSkinColor(context, color))
            // profitRate is a fraction: 0.0123 becomes 1.23 before formatting and gets a "%"
            // suffix.
            bindView.dinNine.text =
                "${CommonUtils.instance.signPrefix(pl)}${CommonUtils.formatPrice(pl * 100)}%"

            // The time label textOne is shown or hidden together with its value.
            if (!item.time.isNullOrBlank()) {
                bindView.dinTwo.text = item.time ?: "--"
                bindView.dinTwo.visibility = View.VISIBLE
                bindView.textOne.visibility = View.VISIBLE
            }else {
                bindView.dinTwo.text = "--"
                bindView.dinTwo.visibility = View.GONE
                bindView.textOne.visibility = View.GONE
            }
            bindView.dinNine.setTextColor(CommonUtils.getSkinColor(context, color))


            //灰色的时候不可点击
            if ((item.greyFlag ?: defaultGreyFlag) in listOf(
                    2,
                    3,
                    4
                )
            ) {
                // Flags 2, 3 and 4, including a null flag through defaultGreyFlag, hide textThree
                // and leave the three buttons fully opaque and enabled.
                bindView.textThree.visibility = View.GONE
                bindView.textFive.alpha = 1f
                bindView.textFour.alpha = 1f
                bindView.textSeven.alpha = 1f
                bindView.textFive.isEnabled = true
                bindView.textFour.isEnabled = true
                bindView.textSeven.isEnabled = true
            } else {
                // Any other flag shows textThree and dims the buttons to 0.3 opacity.
                bindView.textThree.visibility = View.VISIBLE
                bindView.textFive.alpha = 0.3f
                bindView.textFour.alpha = 0.3f
                bindView.textSeven.alpha = 0.3f
                bindView.textFive.isEnabled = false
                bindView.textFour.isEnabled = false
                bindView.textSeven.isEnabled = false
            }

        } else if (item is PositionBean) {
            val traded = timeLine?.detail?.instrument  != "${(item as PositionBean).market}|${(item as PositionBean).symbol}"
            if (traded) {
                bindView.chartView.initConfig(item.market ?: "", item.quote?.precision ?: 3,item.greyFlag ?: defaultGreyFlag)
            }
            val name= item.quote?.name ?: item.name ?: ""
            // Unlike the simulated branch, an empty quote or item name falls back to
            // securityInfo's name.
            val name2 = if (name.isEmpty()) CommonUtils.instance.nonBlankOr(
                context,
                item.securityInfo?.name ?: ""
            ) else name
            //优先取行情数据中的最新价
            val latestPrice=  item.quote?.latestPrice ?: item.latestPrice ?: 0.0
            // Uses the quote price chosen above, so value and displayed price follow the quote
            // when it exists.
            val vol=(item.totalNum ?: 0.0) * latestPrice
            val pl= item.profitRate ?: 0.0
            val color = if (pl > 0) R.color.ia else if (pl < 0) R.color.J9 else R.color.R9
            CommonUtils.instance.setMarketTag(bindView.pingText, item.market)
            bindView.textSix.text = CommonUtils.instance.nonBlankOr(context, name2)
            bindView.dinSix.text = "(${item.symbol ?: "???"})"
            bindView.dinFive.text = CommonUtils.instance.formatChange(
                item.enableNum ?: 0.0
            )
            bindView.dinOne.text = item.costPrice.let {
                if (it.isNullOrBlank()) "--" else it
            }
            bindView.dinTen.text = CommonUtils.instance.formatChange(item.totalNum ?: 0.0)
            bindView.dinEight.text = if (latestPrice == 0.0) "--" else CommonUtils.instance.formatHalfUp(
                latestPrice, item.quote?.precision ?: 3
            )
            bindView.dinFour.text =
                "${CommonUtils.instance.signPrefix(item.profit ?: 0.0)}${CommonUtils.instance.formatThousands(item.profit ?: 0.0)}"
            bindView.dinSeven.text = if (vol == 0.0) "--" else CommonUtils.instance.formatThousands(vol)
            bindView.dinFour.setTextColor(CommonUtils.getSkinColor(context, color))
            bindView.dinNine.text =
                "${CommonUtils.instance.signPrefix(pl)}${CommonUtils.formatPrice(pl * 100)}%"
            if (!item.time.isNullOrBlank()) {
                bindView.dinTwo.text = item.time ?: "--"
                bindView.dinTwo.visibility = View.VISIBLE
                bindView.textOne.visibility = View.VISIBLE
            }else {
                bindView.dinTwo.text = "--"
                bindView.dinTwo.visibility = View.GONE
                bindView.textOne.visibility = View.GONE
            }
            bindView.dinNine.setTextColor(CommonUtils.getSkinColor(context, color))


            //灰色时仅变暗，仍可点击
            if ((item.greyFlag ?: defaultGreyFlag) in listOf(
                    2,
                    3,
                    4
                )
            ) {
                bindView.textThree.visibility = View.GONE
                bindView.textFive.alpha = 1f
                bindView.textFour.alpha = 1f
                bindView.textSeven.alpha = 1f
                bindView.textFive.isEnabled = true
                bindView.textFour.isEnabled = true
                bindView.textSeven.isEnabled = true
            } else {
                // Same dimming as the simulated branch, but the buttons below stay enabled, so
                // clicks still reach onClick.
                bindView.textThree.visibility = View.VISIBLE
                bindView.textFive.alpha = 0.3f
                bindView.textFour.alpha = 0.3f
                bindView.textSeven.alpha = 0.3f
                bindView.textFive.isEnabled = true
                bindView.textFour.isEnabled = true
                bindView.textSeven.isEnabled = true
            }

            // The icon is shown only when splitsRecord is exactly 1; any other value, null
            // included, hides it.
            if (item.splitsRecord == 1){
                bindView.iconView.visibility = View.VISIBLE
            }else{
                bindView.iconView.visibility = View.GONE
            }
        }
        //对齐宽度
        bindView.rootLayout.postDelayed({
            // Runs 50 ms later, so the four buttons have usually been laid out and report real
            // widths.
            val maxWidth =
                Math.max(
                    Math.max(
                        Math.max(
                            bindView.textTwo.width,
                            bindView.textFive.width
                        ),
                        bindView.textFour.width
                    ),
                    bindView.textSeven.width
                )
            // Widths are 0 before layout, so nothing is resized if no button has been measured
            // yet.
            if (maxWidth > 0) {
                var lp = bindView.chartView.layoutParams as FrameLayout.LayoutParams
                // The chart's end margin clears the button column: with widths 80, 120, 100 and 90
                // the margin is J3 plus 120.
                lp.setMarginEnd(context.getResources().getDimension(com.github.brivelio.R.dimen.J3)
                    .toInt() + maxWidth)
                bindView.chartView.layoutParams = lp

                var lp2 = bindView.rootLayout.layoutParams
                // The root layout takes the widest button's width plus 2, so 122 in the same
                // example.
                lp2.width = maxWidth + 2
                bindView.rootLayout.layoutParams = lp2
            }
        }, 50)
        // Reassigned on every showItem call; setting the same listener again replaces it, so
        // handlers do not stack.
        bindView.textTwo.setOnClickListener(this)
        bindView.textFive.setOnClickListener(this)
        bindView.textFour.setOnClickListener(this)
        bindView.textSeven.setOnClickListener(this)
        bindView.iconView.setOnClickListener(this)
    }


    /**
     * Clicks from views whose id matches none of the five ids below do nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.M7 -> {
                dismiss(false)
                item?.let { onCallback.onSell(it) }
            }
            id == R.id.Zb -> {
                dismiss(false)
                item?.let { onCallback.onCancel(it) }
            }
            id == R.id.jb -> {
                dismiss(false)
                item?.let { onCallback.onBuy(it) }
            }
            id == R.id.Jd -> {
                dismiss(false)
                item?.let { onCallback.onModify(it) }
            }
            id == R.id.P5 -> {
                dismiss(false)
                item?.let { onCallback.onDetail(it) }
            }
        }
    }
}
