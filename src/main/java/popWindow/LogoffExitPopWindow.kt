/*
 * Shows a centred two-text dialog that cannot be closed from outside and reports one of its
 * choices to an ExitCallback supplied by the caller. The layout binding is inflated on first
 * access, which happens in init through setContentView, and both texts send their clicks to
 * onClick.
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
import com.meldatro.databinding.FourTextBinding
import razerdp.basepopup.BasePopupWindow

class LogoffExitPopWindow(val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private val bindView: FourTextBinding by lazy { DataBindingUtil.inflate<FourTextBinding>(LayoutInflater.from(mContext), R.layout.d7, null, false) }
    private var callBack: ExitCallback? = null


    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)

        bindView.textView1.setOnClickListener(this)
        bindView.textView2.setOnClickListener(this)
    }

    fun setCallBack(callBack: ExitCallback?) {
        this.callBack = callBack
    }

    override fun onCreateDismissAnimation(): Animation {
        // Shrinks from full size to nothing about the popup's own centre over 300 ms; the show
        // animation runs the same scale in reverse.
        return ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    interface ExitCallback {
        fun onConfirm()
    }

    override fun onClick(v: View) {
        // Id t1 only dismisses; id P2 dismisses and then calls onConfirm, which is skipped when no
        // callback is set; any other id is ignored.
        when (v.id) {
            R.id.t1 -> {
                dismiss()
            }

            R.id.P2 -> {
                dismiss()
                callBack?.onConfirm()
            }
        }
    }
}
