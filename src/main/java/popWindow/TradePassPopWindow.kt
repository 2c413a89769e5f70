/*
 * Shows a centered popup over a mask, holding an OTP entry view whose completion events go
 * straight to the callBack given to the constructor. clearInput empties the entry and moves the
 * cursor back to position 0, so the same window can take another attempt. Both animations scale
 * the window out from and back into its center over 300 ms.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.OtpBinding
import razerdp.basepopup.BasePopupWindow
import views.skinView.SkinOtpView

class TradePassPopWindow(
    val mContext: Context,
    callBack: SkinOtpView.OnOtpCompletionListener
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding: OtpBinding by lazy {
        DataBindingUtil.inflate<OtpBinding>(
            LayoutInflater.from(mContext),
            R.layout.L1, null, false
        )
    }

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        binding.otpView.setOtpCompletionListener(callBack)
    }

    /**
     * Setting the selection to 0 after clearing keeps the cursor at the start of the empty field.
     */
    fun clearInput(){
        binding.otpView.setText("")
        binding.otpView.setSelection(0)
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
}
