/*
 * Renders an offering's schedule as a timeline of five date labels, connecting dividers, four
 * progress bars and text colours, all driven by one IPOBean. The caller passes the bean to
 * setData, and the view keeps it so that applySkin can redraw with the same data after a skin
 * change. setData first formats the dates, then picks one of two layouts based on isSupportGrey.
 * Inside that layout, a switch on the bean's schedule step decides how many dividers, bars and
 * label pairs count as reached. Last, it shows or hides the detail rows for cash, finance and grey
 * times. All times in the bean are read as epoch seconds.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import bean.IPOBean
import com.meldatro.R
import com.meldatro.databinding.ProgressPanelBinding
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils

/**
 * A skinnable LinearLayout that fills itself with the inflated panel. It is driven only through
 * setData, plus applySkin when the skin changes.
 */
class IPOProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkinCompatLinearLayout(context, attrs, 0) {
    /**
     * Binding for the inflated panel; it is assigned in init, so every later method can use it
     * without a null check.
     */
    private lateinit var bindView : ProgressPanelBinding
    /**
     * The last bean passed to setData, null included; applySkin replays it so colours and
     * drawables are resolved again under the new skin.
     */
    private var mIpoBean: IPOBean? = null


    /**
     * Inflates with attachToRoot true, so the panel becomes a child of this layout, and the
     * binding is ready before any setData call.
     */
    init {
        bindView = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.i8,this,true)

    }

    /**
     * The base class swaps skin resources first; setData then reapplies the schedule-dependent
     * colours and drawables, which come from getSkinColor and resource ids. If no bean is stored,
     * setData returns at once and nothing is redrawn.
     */
    override fun applySkin() {
        super.applySkin()
        setData(mIpoBean)
    }

    /**
     * Shows the phase dates and colors the dividers, progress bars and labels by the bean's schedule step.
     */
    @SuppressLint("SetTextI18n")
    fun setData(ipoBean: IPOBean?){
        // The bean is stored before the null check, so passing null clears the stored bean and
        // later applySkin calls do nothing.
        mIpoBean = ipoBean;
        if (null == ipoBean) return
        // The first phase ends at the later of the cash and finance end times. For example,
        // cashEndTime 1600 and financeEndTime 1500 give 1600. When the two are equal,
        // financeEndTime is taken, which is the same value.
        val phaseEndTime = ipoBean!!.run {
            if(this.cashEndTime>this.financeEndTime)
                cashEndTime
            else
                financeEndTime

        }
        bindView.run {
            // Each date label multiplies seconds by 1000 to get milliseconds and shows it as
            // month-day. A zero timestamp is shown as "--" instead, so unset fields never format
            // as the epoch.
            splitAmountText.text = if (ipoBean.cashBeginTime == 0L) "--" else utils.DateUtil.formatDefault(
                ipoBean.cashBeginTime*1000,"MM-dd")
            // The second label uses the derived phaseEndTime rather than a single bean field, so
            // it shows whichever of cash or finance ends later.
            splitPriceText.text = if (phaseEndTime == 0L)"--" else utils.DateUtil.formatDefault(phaseEndTime*1000,"MM-dd")
            splitTotalText.text = if (ipoBean.publishTime == 0L)"--" else utils.DateUtil.formatDefault(ipoBean.publishTime*1000,"MM-dd")
            thirdTotalText.text = if (ipoBean.greyBeginTime == 0L)"--" else utils.DateUtil.formatDefault(ipoBean.greyBeginTime*1000,"MM-dd")
            thirdBalanceText.text = if (ipoBean.listingTime == 0L)"--" else utils.DateUtil.formatDefault(ipoBean.listingTime*1000,"MM-dd")
            // With grey support there are five stages, so the footer, the fourth divider and the
            // last bar are shown. Steps 1 to 5 each mark one more stage as reached.
            if(ipoBean.isSupportGrey){
                footerLayout.visibility = View.VISIBLE
                dividerFourth.visibility = View.VISIBLE
                loadingIndicator.visibility = View.VISIBLE
                // Each step sets the first n dividers to Mg and the rest to Pg. It fills the bars
                // of earlier stages to 100 and fills the current stage's bar by elapsed time.
                // Label pairs up to stage n get colour V3 and the rest get W4. Any value outside
                // 1..5 falls to the reset branch.
                when (ipoBean.schedule) {
                    1 -> {
                        // Reassigning layoutParams after changing them in apply makes the view
                        // take the new margins. Margins are set only when the params are
                        // LinearLayout.LayoutParams; other types pass through unchanged.
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        // Steps 1 to 3 and the fallback set this background and margin, but steps
                        // 4 and 5 do not. After a later-step call, the bottom layout keeps
                        // whatever an earlier call set.
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        // At step 1 only the first divider is marked reached.
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Pg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        // The first bar measures elapsed time from cashBeginTime to phaseEndTime.
                        // abs makes the span positive even when the end is before the start.
                        val span = Math.abs((phaseEndTime - ipoBean.cashBeginTime).toFloat())
                        var fraction = 0f;
                        // Elapsed seconds are now in seconds minus the start, taken as an absolute
                        // value, divided by the span. For example, start 1000, end 1600 and now
                        // 1300 give 300 / 600 = 0.5. A zero span gives 0 instead of dividing by
                        // zero. The fraction is not limited to 1 here: now 1900 with the same
                        // times gives 1.5.
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - ipoBean.cashBeginTime)) / span else 0.toFloat()
                        // toInt truncates, so 0.499 becomes 49. The fraction 1.5 from the example
                        // above becomes 150.
                        progressView.progress = ((fraction * 100).toInt())
                        progressInnerView.progress = 0
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0

                        // Labels move in pairs per stage: actionButton with splitAmountText,
                        // closeButton with splitPriceText, cancelledLabel with splitTotalText,
                        // centerLabel with thirdTotalText, and splitStatusText with
                        // thirdBalanceText. At step 1 only the first pair gets V3.
                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    // At step 2 the first stage is complete, and the second bar runs from
                    // phaseEndTime to publishTime.
                    2 -> {
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        progressView.progress = 100
                        // Span example: phaseEndTime 2000 and publishTime 2400 give 400. With now
                        // at 2100 the fraction is 0.25, so the inner bar shows 25.
                        val span = Math.abs((ipoBean.publishTime - phaseEndTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - phaseEndTime)) / span else 0.toFloat()
                        progressInnerView.progress = ((fraction * 100).toInt())
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    // At step 3 two stages are complete. The third bar runs from publishTime to
                    // greyBeginTime, and three label pairs are coloured V3.
                    3 -> {
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Mg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        progressView.progress = 100
                        progressInnerView.progress = 100
                        // The third stage in the grey layout ends at greyBeginTime. The non-grey
                        // layout uses listingTime for the same bar instead.
                        val span = Math.abs((ipoBean.greyBeginTime - ipoBean.publishTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - ipoBean.publishTime)) / span else 0.toFloat()
                        progressOuterView.progress = ((fraction * 100).toInt())
                        loadingIndicator.progress = 0

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    // At step 4 the first three bars are full and the last bar tracks time from
                    // greyBeginTime to listingTime. This step makes the bottom layout and action
                    // container visible but leaves their margins and background as they were.
                    4 -> {
                        // No other branch changes the visibility of bottomLayout or
                        // actionContainer, so once step 4 has run they stay visible for later
                        // beans.
                        bindView.bottomLayout.visibility = View.VISIBLE;
                        bindView.actionContainer.visibility = View.VISIBLE
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Mg)
                        dividerFourth.setBackgroundResource(R.drawable.Mg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        progressView.progress = 100
                        progressInnerView.progress = 100
                        progressOuterView.progress = 100
                        // Span example: greyBeginTime 5000 and listingTime 5800 give 800. With now
                        // at 5200 the last bar shows 25.
                        val span = Math.abs((ipoBean.listingTime - ipoBean.greyBeginTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - ipoBean.greyBeginTime)) / span else 0.toFloat()
                        loadingIndicator.progress = ((fraction * 100).toInt())

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))

                    }
                    // At step 5 every divider, bar and label pair is marked complete, and no
                    // time-based fraction is computed.
                    5 -> {
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Mg)
                        dividerFourth.setBackgroundResource(R.drawable.Mg)
                        dividerFifth.setBackgroundResource(R.drawable.Mg)

                        progressView.progress = 100
                        progressInnerView.progress = 100
                        progressOuterView.progress = 100
                        loadingIndicator.progress = 100

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))

                    }
                    else -> {
                        // The fallback covers schedule values other than 1..5, such as 0 or a
                        // negative step. It resets all four bars to 0, all dividers to Pg and
                        // every label to W4, and restores the bottom layout's margins and
                        // background.
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        progressView.progress = 0
                        progressInnerView.progress = 0
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0
                        dividerFirst.setBackgroundResource(R.drawable.Pg)
                        dividerSecond.setBackgroundResource(R.drawable.Pg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))

                    }
                }
            }else{
                // Without grey support the timeline has four stages. The footer, the fourth
                // divider and the last bar are hidden, so that bar's progress values set below
                // have no visible effect.
                bindView.footerLayout.visibility = View.GONE;
                bindView.dividerFourth.visibility = View.GONE;
                bindView.loadingIndicator.visibility = View.GONE
                // The non-grey steps run 1 to 4, and step 4 is the final, fully complete state.
                // Values outside 1..4 reach the reset branch, including 5, which the grey layout
                // treats as complete.
                when(ipoBean.schedule){
                    1 -> {
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Pg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        // The same first-stage calculation as in the grey layout: elapsed time
                        // from cashBeginTime over the span up to phaseEndTime.
                        val span = Math.abs((phaseEndTime - ipoBean.cashBeginTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - ipoBean.cashBeginTime)) / span else 0.toFloat()
                        progressView.progress = ((fraction * 100).toInt())
                        progressInnerView.progress = 0
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    2 -> {
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        progressView.progress = 100
                        // The second stage again runs from phaseEndTime to publishTime; a zero
                        // span leaves the inner bar at 0.
                        val span = Math.abs((ipoBean.publishTime - phaseEndTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - phaseEndTime)) / span else 0.toFloat()
                        progressInnerView.progress = ((fraction * 100).toInt())
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    3 -> {
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Mg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        progressView.progress = 100
                        progressInnerView.progress = 100
                        // With no grey stage, the third bar runs straight from publishTime to
                        // listingTime. For example, 3000 to 3600 with now at 3300 gives 50.
                        val span = Math.abs((ipoBean.listingTime - ipoBean.publishTime).toFloat())
                        var fraction = 0f;
                        fraction = if (span != 0.0f) Math.abs((System.currentTimeMillis() / 1000 - ipoBean.publishTime)) / span else 0.toFloat()
                        progressOuterView.progress = ((fraction * 100).toInt())
                        loadingIndicator.progress = 0

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                    }
                    // In the non-grey layout, step 4 fills every bar to 100, sets every divider to
                    // Mg and every label to V3, and does not touch the bottom layout.
                    4 -> {
                        dividerFirst.setBackgroundResource(R.drawable.Mg)
                        dividerSecond.setBackgroundResource(R.drawable.Mg)
                        dividerThird.setBackgroundResource(R.drawable.Mg)
                        dividerFourth.setBackgroundResource(R.drawable.Mg)
                        dividerFifth.setBackgroundResource(R.drawable.Mg)

                        progressView.progress = 100
                        progressInnerView.progress = 100
                        progressOuterView.progress = 100
                        loadingIndicator.progress = 100

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.V3))

                    }
                    else -> {
                        // Like the grey fallback, this resets bars, dividers and labels to
                        // "nothing reached".
                        bindView.bottomLayout.layoutParams = bindView.bottomLayout.layoutParams.apply {
                            if (this is LinearLayout.LayoutParams) {
                                marginStart = CommonUtils.ptToPx(context, 20f)
                                marginEnd = CommonUtils.ptToPx(context, 20f)
                            }
                        }
                        bindView.bottomLayout.background = CommonUtils.getDrawable2(context,R.drawable.c2)
                        progressView.progress = 0
                        progressInnerView.progress = 0
                        progressOuterView.progress = 0
                        loadingIndicator.progress = 0
                        dividerFirst.setBackgroundResource(R.drawable.Pg)
                        dividerSecond.setBackgroundResource(R.drawable.Pg)
                        dividerThird.setBackgroundResource(R.drawable.Pg)
                        dividerFourth.setBackgroundResource(R.drawable.Pg)
                        dividerFifth.setBackgroundResource(R.drawable.Pg)

                        actionButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitAmountText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        closeButton.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitPriceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        cancelledLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        centerLabel.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdTotalText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        splitStatusText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))
                        thirdBalanceText.setTextColor(CommonUtils.getSkinColor(getContext(),R.color.W4))

                    }
                }
            }
            // A null greyFlag is treated as 3, which passes the check below, so the detail rows
            // are updated.
            val s = ipoBean.greyFlag?:3
            // When the flag is 2 or 4, this block is skipped. The cash and finance rows then keep
            // the visibility and text from the previous call, or from the layout if setData has
            // not run before.
            if(s != 2 && s != 4){
                // The cash row is hidden when cashEndTime is zero. Otherwise it shows the full
                // date and time as formatted by formatShanghaiAlias.
                if(ipoBean.cashEndTime == 0L){
                    centerStatusContainer.visibility = View.GONE
                }else{
                    centerStatusContainer.visibility = View.VISIBLE
                    thirdFeeText.text = utils.DateUtil.formatShanghaiAlias(ipoBean.cashEndTime*1000,"yyyy-MM-dd HH:mm:ss");
                }
                // The finance row depends only on isSupportFinance. When shown, it formats
                // financeEndTime even if that value is zero.
                if(ipoBean.isSupportFinance){
                    rightStatusContainer.visibility = View.VISIBLE
                    // Seconds are converted to milliseconds before formatting, as with every other
                    // time in this method.
                    amountText.text = utils.DateUtil.formatShanghaiAlias(ipoBean.financeEndTime*1000,"yyyy-MM-dd HH:mm:ss");
                }else{
                    rightStatusContainer.visibility = View.GONE
                }
            }
            // The if expression both fills valueText and returns the visibility. The grey range
            // text is written only when grey is supported, so the hidden row may still hold text
            // from an earlier bean.
            splitInfoLayout.visibility = if(ipoBean.isSupportGrey){
                // The range shows the full start date and time, then only the hour and minute of
                // the end, so it assumes both fall on the same day.
                valueText.text = "${utils.DateUtil.formatShanghaiAlias(ipoBean.greyBeginTime*1000,"yyyy-MM-dd HH:mm")}-${utils.DateUtil.formatShanghaiAlias(
                    ipoBean.greyEndTime*1000,"HH:mm")}"
                View.VISIBLE
            }else{
                View.GONE
            }
        }

    }

}
