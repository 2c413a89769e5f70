/*
 * Shows a centred dialog with a settable message line and two choice texts, and sends each choice
 * to a separate LoginCallback method. The popup closes only through those texts, since outside
 * touches neither dismiss it nor reach the views beneath. The callback and message can be set or
 * replaced at any time; with no callback, either choice just closes the popup.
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
import com.meldatro.databinding.TextGridBinding2
import razerdp.basepopup.BasePopupWindow

class LogoffLoginPopWindow(val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    private var callBack: LoginCallback? = null
    private val bindView: TextGridBinding2 by lazy { DataBindingUtil.inflate<TextGridBinding2>(LayoutInflater.from(mContext), R.layout.e7, null, false) }

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)

        bindView.firstText.setOnClickListener(this)
        bindView.secondText.setOnClickListener(this)
    }

    fun setCallBack(callBack: LoginCallback?) {
        this.callBack = callBack
    }

    fun setMessage(message: String?) {
        // A null message clears the line rather than leaving the previous text in place.
        bindView.thirdText.text = message ?: ""
    }

    override fun onCreateDismissAnimation(): Animation {
        // Uses the same 300 ms scale about the centre as the show animation, but runs it from 1
        // down to 0.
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

    override fun onClick(v: View) {
        // In both branches dismiss() runs before the callback, and ids other than the two footer
        // ids do nothing.
        when (v.id) {
            R.id.footer_start_text -> {
                dismiss()
                callBack?.cancel()
            }
            R.id.footer_end_text -> {
                dismiss()
                callBack?.onConfirm()
            }
        }
    }

    /**
     * cancel fires only for the first text, onConfirm only for the second.
     */
    interface LoginCallback {
        fun onConfirm()

        fun cancel()
    }
}
