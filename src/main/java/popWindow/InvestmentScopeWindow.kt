/*
 * Shows a centered, modal confirmation popup built from a data-bound layout, which scales in from
 * its center and back out over 300 ms. The constructor inflates the binding, installs it as
 * content and wires both text views to onClick. A caller sets listener and shows the popup. A tap
 * on either view dismisses it, and only the R.id.P2 view also reports onConfirm.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.TwoTextBinding5
import razerdp.basepopup.BasePopupWindow

class InvestmentScopeWindow(mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {
    var listener: OnConfirmListener? = null
    val context: Context = mContext
    /**
     * The binding is lazy, but init reads it first, so inflation happens during construction.
     */
    private val bindView by lazy { DataBindingUtil.inflate<TwoTextBinding5>(LayoutInflater.from(context), R.layout.U6, null, false) }

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(false)
        // Outside touches neither pass through nor dismiss, so the popup closes only through
        // onClick.
        setOutSideDismiss(false)

        bindView.titleText.setOnClickListener(this)
        bindView.subtitleText.setOnClickListener(this)
    }

    override fun onCreateDismissAnimation(): Animation {
        val animation: Animation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 300
        return animation
    }

    override fun onCreateShowAnimation(): Animation {
        val animation: Animation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 300
        return animation
    }

    override fun onClick(view: View) {
        // Every click dismisses first; listener is null-checked, so a popup without one still
        // closes.
        dismiss()
        if (view.id == R.id.P2) {
            listener?.onConfirm()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
