/*
 * A centered popup shows a currency name and an amount. One click id dismisses it, and the other
 * calls `onConfirm` on the callback. It scales in from its center and scales back out over 300 ms.
 * The binding is inflated in `init`, so `showCurrencyAmount` works at any time after construction.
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
import com.meldatro.databinding.QuadTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class WithdrawalPopWindow(val mContext: Context, val callBack: WithdrawalCallback) : BasePopupWindow(mContext, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindViewLazy = lazy {
        DataBindingUtil.inflate<QuadTextBinding>(LayoutInflater.from(mContext), R.layout.x7, null, false)
    }
    private val bindView: QuadTextBinding
        get() = bindViewLazy.value

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        bindView.subtitleText.setOnClickListener(this)
        bindView.valueText.setOnClickListener(this)
    }

    override fun onCreateDismissAnimation(): Animation {
        // Scales both axes from full size to zero around the view's center (0.5 relative to
        // itself).
        return ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }

    fun showCurrencyAmount(currency: String, amount: String) {
        // The currency code is shown as the name `CommonUtils` resolves for it, while the amount
        // string is shown exactly as passed.
        bindView.footerText.text = CommonUtils.getCurrencyName(mContext, currency)
        bindView.titleText.text = amount
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.t1 -> {
                dismiss()
            }

            // Confirming leaves the popup open, so the caller decides when to dismiss it.
            R.id.P2 -> {
                callBack.onConfirm()
            }
        }
    }

    interface WithdrawalCallback {
        fun onConfirm()
    }
}
