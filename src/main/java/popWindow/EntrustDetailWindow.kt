/*
 * Shows one order, either a SimulateEntrustBean or a TradeRecordBean, in a popup that slides up
 * from the bottom, with a time-line chart and four action views. bindData fills the text, enables
 * or dims the action views by status and wires their clicks. bindTimeLine supplies the chart
 * points. showPopupWindow hides the chart every time, and only a non-empty bindTimeLine makes it
 * visible again, so chart data must arrive after the popup is shown. A click closes the popup and
 * hands the item stored by bindData to the matching ActionListener method.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.AppConfig
import app.LanguageConfig
import app.UserCache
import bean.ConfigItemBean
import bean.SimulateEntrustBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import com.github.solnera.entities.KEntity
import com.meldatro.R
import com.meldatro.databinding.OrderChartBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.CommonUtils
import utils.DateUtil

class EntrustDetailWindow<T>(
    mContext: Context?,
    val onCallback: ActionListener<T>
) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),View.OnClickListener{

    /**
     * Inflated on first access, which happens in init through setContentView; a null context
     * throws there.
     */
    private val bindView: OrderChartBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext!!), R.layout.L6, null, false)
    }

    private var mDataMarket: String = ""
    /**
     * Kept from the last bindTimeLine call so bindData can skip re-initialising the chart for the
     * same instrument.
     */
    private var currentData : TimeLineListBean?=null
    private var lastClose = 0.0
    private var digits =3
    private var greyFlag =3
    private var item : T?=null

    init {
        setContentView(bindView.root)
        setPopupGravity(Gravity.BOTTOM)
        setOverlayMask(true)
    }

    /**
     * The chart stays hidden until bindTimeLine delivers points, so an empty or failed time line
     * never shows a chart left over from an earlier order.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        bindView.chartView.visibility = View.INVISIBLE
    }

    /**
     * Slides the popup from where it sits down off the bottom over 300 ms, the reverse of the show
     * animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig()
            .duration(300)
            .from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()
    }

    /**
     * Both supported bean types fill the same views. Any other T leaves the text unchanged, but
     * the width adjustment and click wiring below still run.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(item:T?){
        this.item = item

        if(item is SimulateEntrustBean){
            bindView.chartView.initConfig(
                item.market.orEmpty(),
                item.precision ?: 3,
                item.greyFlag ?: 3
            )

            val orderName : String = item.name.orEmpty()
            val orderDetailCode = "(${item.symbol ?: "???"})"
            val orderTradePrice = item.tradePrice ?: "--"
            val latest =(item.latestPrice ?: 0.0)
            val orderDealNum = item.dealNum
            val orderTradeNum = item.tradeNum
            // tradeTime is treated as seconds and scaled to milliseconds for formatting.
            val orderTradeTime = DateUtil.formatDefault(item.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")


            val orderDirectionText: String
            val orderDirectionClr: Int

            // Only direction 1 selects the first text and colour pair; every other value, null
            // included, selects the second.
            when(item.direction){
                1 -> {
                    orderDirectionText = CommonUtils.getString(context, R.string.Ke)
                    orderDirectionClr = R.color.ia
                }
                else->{
                    orderDirectionText = CommonUtils.getString(context, R.string.Fd)
                    orderDirectionClr = R.color.J9
                }

            }

            CommonUtils.run {
                setMarketTag(bindView.pingText, item.market)
                bindView.textView4.text = nonBlankOr(context, orderName)
                bindView.dinText2.text = orderDetailCode
                bindView.dinText3.text = orderTradePrice
                // A missing latest price becomes 0.0 and shows "--"; otherwise it is rounded
                // half-up to the item's precision, 3 by default.
                bindView.dinText5.text = if (latest == 0.0) "--" else formatHalfUp(latest, item.precision ?: 3)
                bindView.dinText6.text = formatChange(orderDealNum)
                bindView.dinText7.text = formatChange(orderTradeNum)
                bindView.textView1.text = orderDirectionText
                bindView.textView6.text = getOrderTypeName(context,item.status)
                bindView.textView1.setTextColor(CommonUtils.getSkinColor(context, orderDirectionClr))
                bindView.dinText4.text = orderTradeTime

                // For simulated entrusts only statuses 1 and 5 enable titleText, and textView2 is
                // always hidden.
                if ( item.status == 1 || item.status == 5){
                    bindView.titleText.alpha =1f
                    bindView.titleText.isEnabled = true

                }else{
                    bindView.titleText.alpha =0.3f
                    bindView.titleText.isEnabled = false

                }
                bindView.textView2.visibility = View.GONE
            }
        }else if(item is TradeRecordBean ){
            // The chart is re-configured only when the loaded time line belongs to a different
            // instrument, compared as market and symbol joined by a pipe, e.g. market "X" and
            // symbol "123" match "X|123". It also re-configures when no time line has been loaded
            // yet.
            if (currentData?.detail?.instrument != item.market + "|" + item.symbol ){
                bindView.chartView.initConfig(
                    item.market.orEmpty(),
                    item.quote?.precision ?: 3,
                    item.greyFlag ?: 3
                )
            }
            // The quote's name takes priority over the record's own name.
            val orderName : String =
                item.quote?.name ?: item.name ?: ""
            val orderDetailCode = "(${item.symbol ?: "???"})"
            val orderTradePrice = item.tradePrice ?: "--"
            val latest =(item.quote?.latestPrice ?: 0.0)
            val orderDealNum = item.dealNum
            val orderTradeNum = item.tradeNum
            val orderTradeTime = DateUtil.formatDefault(item.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")

            val orderDirectionText: String
            val orderDirectionClr: Int

            when(item.direction){
                1 -> {
                    orderDirectionText = CommonUtils.getString(context, R.string.Ke)
                    orderDirectionClr = R.color.ia
                }
                else->{
                    orderDirectionText = CommonUtils.getString(context, R.string.Fd)
                    orderDirectionClr = R.color.J9
                }
            }

            CommonUtils.run {
                setMarketTag(bindView.pingText, item.market)
                bindView.textView4.text = nonBlankOr(context, orderName)
                bindView.dinText2.text = orderDetailCode
                bindView.dinText3.text = orderTradePrice
                bindView.dinText5.text = if (latest == 0.0) "--" else formatHalfUp(latest, item.quote?.precision ?: 3)
                bindView.dinText6.text = formatChange(orderDealNum)
                bindView.dinText7.text = formatChange(orderTradeNum)
                bindView.textView1.text = orderDirectionText

                // Status labels come from the app-wide config; without it the list is empty and
                // the label stays blank.
                val statusList = AppConfig.basicData?.order?.trade?.status ?: arrayListOf<ConfigItemBean<Int>>()
                var orderStatusText = ""

                // Status label in the current app language, Simplified Chinese by default
                statusList.firstOrNull { it.value == item.status }?.let { status ->
                    val text = when(LanguageConfig.getLanguage()){
                        "tc" -> status.trans?.tc
                        "en" -> status.trans?.en
                        else -> status.trans?.zh_CN
                    }
                    // A missing translation for the chosen language leaves the label blank rather
                    // than falling back to another language.
                    if(text!=null){
                        orderStatusText = text
                    }
                }
                bindView.textView6.text =  orderStatusText

                bindView.textView1.setTextColor(CommonUtils.getSkinColor(context, orderDirectionClr))
                bindView.dinText4.text = orderTradeTime

                // Trade records enable titleText for statuses 0, 1, 5 and 9.
                if ( item.status == 1 || item.status == 5 ||
                    item.status ==0 || item.status ==9){
                    bindView.titleText.alpha =1f
                    bindView.titleText.isEnabled = true

                }else{
                    bindView.titleText.alpha =0.3f
                    bindView.titleText.isEnabled = false

                }

                // textView2 needs the same statuses and also a logged-in trade account; otherwise
                // it is dimmed to 0.3 and disabled.
                if (( item.status == 1 || item.status == 5 ||
                            item.status ==0 || item.status ==9 )&& UserCache.isLoginTradeAccount()){
                    bindView.textView2.alpha =1f
                    bindView.textView2.isEnabled = true

                }else{
                    bindView.textView2.alpha =0.3f
                    bindView.textView2.isEnabled = false

                }
                if (item.status == 1 || item.status == 5 ||
                    item.status ==0 || item.status ==9){
                    bindView.titleText.alpha =1f
                    bindView.titleText.isEnabled = true

                }else{
                    bindView.titleText.alpha =0.3f
                    bindView.titleText.isEnabled = false

                }

            }
        }


        // Once laid out, keep the chart clear of the widest action button
        bindView.rootLayout.postDelayed({
            // Views report width 0 until laid out, so the 50 ms delay gives them a pass. If all
            // four widths are still 0, nothing changes. For widths 80, 120, 0 and 60, maxWidth is
            // 120: the chart's end margin becomes the J3 dimension plus 120, and rootLayout's
            // width becomes 122.
            var maxWidth = Math.max(bindView.textView3.width, bindView.textView2.width)
            maxWidth = Math.max(maxWidth,bindView.titleText.width)
            maxWidth = Math.max(maxWidth,bindView.textView5.width)
            if (maxWidth > 0) {
                // The cast assumes the chart's parent is a FrameLayout; another parent type would
                // throw here.
                val layoutParams = bindView.chartView.layoutParams as FrameLayout.LayoutParams
                layoutParams.marginEnd = context.resources.getDimension(com.github.brivelio.R.dimen.J3).toInt() +maxWidth
                bindView.chartView.layoutParams = layoutParams
                val layoutParamsChart = bindView.rootLayout.layoutParams
                layoutParamsChart.width = maxWidth +2
                bindView.rootLayout.layoutParams = layoutParamsChart
            }
        },50)



        // Listeners are set again on each bind; all four route to onClick.
        bindView.textView3.setOnClickListener(this)
        bindView.textView2.setOnClickListener(this)
        bindView.titleText.setOnClickListener(this)
        bindView.textView5.setOnClickListener(this)
    }

    /**
     * The detail values are stored even when the list is empty, so a later bindData compares
     * against this data.
     */
    @SuppressLint("SetTextI18n")
    fun bindTimeLine(data: TimeLineListBean?) {
        currentData = data
        mDataMarket = data?.detail?.market ?: ""
        lastClose = data?.detail?.close ?: 0.0
        digits = data?.detail?.precision ?: 3
        greyFlag = 3
        // A null time line or one with no points returns early and leaves the chart invisible.
        if (data == null || data.list.isNullOrEmpty()) {
            return
        }
        // A single point is duplicated in place, so the list passed to the chart has two entries
        // and the range label shows the same day twice.
        if (data.list!!.size == 1) (data.list as MutableList<KEntity>).add(data.list!!.first())
        // Builds the range label as first date and last date in month/day form, joined by a
        // hyphen.
        val a0 = DateUtil.formatDefault((data.list!!.first() as KEntity).time * 1000L, "MM/dd")
        val l0 = DateUtil.formatDefault((data.list!!.last() as KEntity).time * 1000L, "MM/dd")
        bindView.dinText1.text ="$a0-$l0"
        bindView.chartView.setKEntities(data.list)
        bindView.chartView.visibility = View.VISIBLE
    }


    /**
     * Slides in from the bottom over 300 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().duration(300).from(Direction.BOTTOM)).toShow()
    }

    /**
     * Each recognised id dismisses the popup and then passes the stored item. If bindData never
     * stored a non-null item, only the dismissal happens. Unrecognised ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.M7 -> {
                dismiss(false)
                item?.let {
                    onCallback.onViewTrade(it)
                }
            }

            R.id.R6 -> {
                dismiss(false)
                item?.let {
                    onCallback.onModifyEntrust(it)
                }
            }

            R.id.J1 -> {
                dismiss(false)
                item?.let {
                    onCallback.onViewDetail(it)
                }
            }

            R.id.Zo -> {
                dismiss(false)
                item?.let {
                    onCallback.onCancelEntrust(it)
                }
            }
        }
    }


    /**
     * Receives the order passed to bindData, one method per action view.
     */
    interface ActionListener<T> {
        fun onViewTrade(item : T)
        fun onModifyEntrust(item : T)
        fun onViewDetail(item : T)
        fun onCancelEntrust(item : T)
    }

}
