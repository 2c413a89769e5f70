/*
 * Shows a centred confirmation dialog with two texts: a tap on either closes the popup, and only
 * the view with id P2 also triggers LogoutCallback.onConfirm. Unlike the other dialogs here, it
 * does not set outside-touch or outside-dismiss, so the library defaults apply. The callback is a
 * public property, so callers may assign or clear it at any time before a tap.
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
import com.meldatro.databinding.TwoTextBinding
import razerdp.basepopup.BasePopupWindow

class LogoutPopWindow(val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),View.OnClickListener {

    private val bindView: TwoTextBinding by lazy { DataBindingUtil.inflate<TwoTextBinding>(LayoutInflater.from(mContext), R.layout.Z6, null, false) }
    var callBack: LogoutCallback? = null

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)

        bindView.topText.setOnClickListener(this)
        bindView.bottomText.setOnClickListener(this)
    }

    override fun onCreateDismissAnimation(): Animation {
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
        // Dismissal happens on every click, so a tap on a view whose id is not P2 works as a
        // cancel.
        dismiss()
        if (v.id == R.id.P2) {
            callBack?.onConfirm()
        }
    }

    interface LogoutCallback {
        fun onConfirm()
    }
}
