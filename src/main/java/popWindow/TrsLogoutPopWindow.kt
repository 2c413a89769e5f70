/*
 * Shows a centered two-choice dialog over a mask and reports only a confirm through
 * LogoutListener. A tap on either text view closes the window first; after that, only the view
 * with id P2 calls listener.confirm, so any other tap just dismisses. Showing and dismissing use
 * the same 300 ms scale from and to the center as the other popups here.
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
import com.meldatro.databinding.TwoTextBinding2
import razerdp.basepopup.BasePopupWindow

class TrsLogoutPopWindow(val mContext: Context) : BasePopupWindow(
    mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
), View.OnClickListener {

    var listener: LogoutListener? = null

    private val binding: TwoTextBinding2 by lazy {
        DataBindingUtil.inflate<TwoTextBinding2>(
            LayoutInflater.from(mContext),
            R.layout.L7, null, false
        )
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)

        binding.textView1.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)

    }

    override fun onCreateDismissAnimation(): Animation {
        val scaleAnimation =
            ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    override fun onCreateShowAnimation(): Animation {
        val scaleAnimation =
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    /**
     * dismiss runs before the callback, so the popup is already closing when confirm is called;
     * with no listener set, P2 only dismisses.
     */
    override fun onClick(v: View) {
        dismiss()
        if (v.id == R.id.P2) listener?.confirm()
    }


    interface LogoutListener {
        fun confirm()
    }
}
