/*
 * Shows a centered popup with a message set by the caller and a single view that closes it,
 * scaling in and out from its center over 300 ms.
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
import com.meldatro.databinding.BoldTextPairBinding
import razerdp.basepopup.BasePopupWindow

class LogoffCancelPopWindow(mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    val context: Context = mContext
    private val bindView by lazy { DataBindingUtil.inflate<BoldTextPairBinding>(LayoutInflater.from(context), R.layout.c7, null, false) }

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        // Outside touches are not passed through, yet tapping outside still dismisses, so the
        // popup can close without onClick.
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)

        bindView.titleText.setOnClickListener(this)
    }

    fun setMessage(message: String?) {
        // A null message clears the text instead of showing "null".
        bindView.subtitleText.text = message ?: ""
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
        // Only titleText is registered, and a click closes the popup only when its id is R.id.t1;
        // there is no callback to report it.
        if (view.id == R.id.t1) {
            dismiss()
        }
    }
}
