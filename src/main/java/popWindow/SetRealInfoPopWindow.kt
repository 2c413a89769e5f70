/*
 * Shows a centred popup over an overlay mask, built from a data-binding layout that shows a
 * currency and an amount. It reports confirmation through the RealInfoCallback given to the
 * constructor. Outside taps and back presses are both disabled, so the popup stays until code
 * calls dismiss. showCurrencyAmount fills the two labels.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.ThreeTextBinding3
import razerdp.basepopup.BasePopupWindow

class SetRealInfoPopWindow(val mContext: Context, val callback: RealInfoCallback) : BasePopupWindow(mContext, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    /**
     * Lazy, but init reads it at once, so it is in fact inflated during construction, with no
     * parent view.
     */
    private val binding by lazy { DataBindingUtil.inflate<ThreeTextBinding3>(LayoutInflater.from(mContext), R.layout.r7, null, false) }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        // This class is the click listener only for dataRow72label, and onClick then branches on
        // the view id.
        binding.dataRow72label.setOnClickListener(this)
    }

    // Scales the popup in from its centre
    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }

    // Scales the popup out to its centre
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1F, 0F, 1F, 0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }

    fun showCurrencyAmount(currency: String, amount: String) {
        binding.dataRow74label.text = currency
        binding.dataRow73label.text = amount
    }

    /**
     * Only the t1 and P2 ids (and the bound confirm label, detail_text) act; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.t1 -> dismiss()
            R.id.P2, R.id.detail_text -> callback.onConfirm()
        }
    }

    interface RealInfoCallback {
        fun onConfirm()
    }
}
