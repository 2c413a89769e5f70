/*
 * Offers four choices in a popup with a transparent background and overlay mask, and sends a raw
 * number to the callback passed in at construction. updateTradeTypeColors reads the stored value
 * from UserCache and marks the matching row. onClick dismisses the popup and forwards the value of
 * the tapped row. Both sides share the numbers 5, 10 and 40, so changing one of them means editing
 * both methods.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserCache
import com.meldatro.R
import com.meldatro.databinding.FourDinTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class JJDWPopWindow(mContext: Context, val callBack: OnTradeTypeListener) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    val context: Context = mContext
    private val bindView by lazy { DataBindingUtil.inflate<FourDinTextBinding>(LayoutInflater.from(context), R.layout.X6, null, false) }

    init {
        setContentView(bindView.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        bindView.fourthText.setOnClickListener(this)
        bindView.secondText.setOnClickListener(this)
        bindView.thirdText.setOnClickListener(this)
        bindView.firstText.setOnClickListener(this)
    }

    /**
     * Colors three rows: the one matching the stored value gets R.color.V3 and the other two get
     * R.color.W4. For a stored 10, secondText gets V3 while thirdText and fourthText get W4.
     * firstText is never recolored, and any value other than 5, 10 or 40 leaves all colors as they
     * were.
     */
    fun updateTradeTypeColors() {
        when (UserCache.getDetailQueue()) {
            5 -> {
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
            }
            10 -> {
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
            40 -> {
                bindView.thirdText.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                bindView.secondText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                bindView.fourthText.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
            }
        }
    }

    /**
     * Every branch calls l() before the callback. The argument is a raw value, not a position: 5,
     * 10, 40, or 0 for the fourth row.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        // A view id outside these four falls through and neither dismisses nor calls back.
        when (viewId) {
            R.id.shadow_first_value -> {
                dismiss()
                callBack.confirm(5)
            }
            R.id.shadow_second_value -> {
                dismiss()
                callBack.confirm(10)
            }
            R.id.shadow_third_value -> {
                dismiss()
                callBack.confirm(40)
            }
            R.id.shadow_fourth_value -> {
                dismiss()
                callBack.confirm(0)
            }
        }
    }

    interface OnTradeTypeListener {
        /**
         * selectedIndex receives the number itself, e.g. 40, not a row position.
         */
        fun confirm(selectedIndex: Int)
    }
}
