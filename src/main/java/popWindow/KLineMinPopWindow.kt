/*
 * Lets the user pick one of five minute periods (1, 5, 15, 30 or 60) from a transparent, masked
 * popup and reports the pick as a number. init builds the labels, updatePeriodColors highlights
 * the period stored in UserCache, and onClick dismisses before forwarding the chosen number to the
 * callback given at construction. The labels and the color branches pair each row with the same
 * number: fifthText 60, thirdText 30, secondText 15, fourthText 5 and firstText 1. Changing a
 * row's number therefore means editing both places as well as the click branch that sends it.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserCache
import com.meldatro.R
import com.meldatro.databinding.FiveTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

@SuppressLint("SetTextI18n")
class KLineMinPopWindow(mContext: Context, val callBack: OnPeriodSelectListener) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    val context: Context = mContext
    private val bindView by lazy { DataBindingUtil.inflate<FiveTextBinding>(LayoutInflater.from(context), R.layout.f7, null, false) }

    init {
        setContentView(bindView.root)
        // A fully transparent background leaves only the layout's own drawing and the overlay mask
        // visible.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        // Each label is the number followed by the R.string.Xd text; for example, secondText shows
        // "15" plus that suffix.
        bindView.fifthText.text = 60.toString() + CommonUtils.getString(mContext, R.string.Xd)
        bindView.thirdText.text = 30.toString() + CommonUtils.getString(mContext, R.string.Xd)
        bindView.secondText.text = 15.toString() + CommonUtils.getString(mContext, R.string.Xd)
        bindView.fourthText.text = 5.toString() + CommonUtils.getString(mContext, R.string.Xd)
        bindView.firstText.text = 1.toString() + CommonUtils.getString(mContext, R.string.Xd)

        bindView.firstText.setOnClickListener(this)
        bindView.fourthText.setOnClickListener(this)
        bindView.secondText.setOnClickListener(this)
        bindView.thirdText.setOnClickListener(this)
        bindView.fifthText.setOnClickListener(this)
    }

    /**
     * Looks up the stored period, gives R.color.V3 to the one matching row and R.color.W4 to the
     * other four. All five rows are set each time, so an earlier highlight is cleared. With a
     * stored 30, only thirdText gets V3. A stored value outside the five periods matches no branch
     * and leaves the previous colors untouched.
     */
    fun updatePeriodColors() {
        when (UserCache.getDetailKlineMin()) {
            1 -> {
                bindView.fifthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.firstText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
            }
            5 -> {
                bindView.fifthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.firstText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
            15 -> {
                bindView.fifthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.firstText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
            30 -> {
                bindView.fifthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.firstText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
            60 -> {
                bindView.fifthText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.firstText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
        }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // Each branch dismisses first and then sends the period in minutes; an unlisted id does
        // nothing.
        when (viewId) {
            R.id.Ab -> {
                dismiss()
                callBack.confirm(60)
            }
            R.id.yb -> {
                dismiss()
                callBack.confirm(30)
            }
            R.id.xb -> {
                dismiss()
                callBack.confirm(15)
            }
            R.id.zb -> {
                dismiss()
                callBack.confirm(5)
            }
            R.id.wb -> {
                dismiss()
                callBack.confirm(1)
            }
        }
    }

    interface OnPeriodSelectListener {
        /**
         * selectedIndex receives the period itself, e.g. 15, not a row position, so it uses the
         * same numbers that UserCache.getDetailKlineMin returns in the branches above.
         */
        fun confirm(selectedIndex: Int)
    }
}
