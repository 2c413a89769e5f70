/*
 * Collects a trade password in a centered modal popup and drives a resend-code button with a
 * countdown. When the resend view is tapped, it swaps submitText for a loading bar and calls
 * onResend. When the submit view is tapped, it passes the trimmed input to onSubmit. The caller
 * then brings the button back through startCountdown, cancelCountdown or showGetCodeButton, since
 * nothing else in the class makes submitText visible again.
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
import com.meldatro.databinding.FormProgressBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils
import utils.SmsCountDownTimer

class LoginTradePopWindow(mContext: Context, val listener: OnLoginTradeListener) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {
    val context: Context = mContext
    private val bindView by lazy { DataBindingUtil.inflate<FormProgressBinding>(LayoutInflater.from(context), R.layout.b7, null, false) }
    // 60 s countdown, ticking every second
    private val countdownTimer: SmsCountDownTimer by lazy { SmsCountDownTimer(60000L, 1000L, bindView.submitText, 3) }

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)

        bindView.submitText.setOnClickListener(this)
        bindView.subtitleText.setOnClickListener(this)
        bindView.hintText.setOnClickListener(this)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Clearing the field after super means every showing starts with a cleared input, even if
        // the popup was last dismissed with text in it.
        bindView.inputField.setText("")
    }

    fun showGetCodeButton() {
        bindView.loadingBar.visibility = View.GONE
        bindView.submitText.visibility = View.VISIBLE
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

    /**
     * Restores the button whether or not the countdown is still running.
     */
    fun cancelCountdown() {
        countdownTimer.onFinish()
        countdownTimer.cancel()
        showGetCodeButton()
    }

    fun startCountdown() {
        countdownTimer.start()
        showGetCodeButton()
    }

    fun setAccountId(accountId: String) {
        bindView.titleText.text = accountId
    }

    fun showCountdownText() {
        bindView.loadingBar.visibility = View.VISIBLE
        bindView.submitText.visibility = View.GONE
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.sh) {
            showCountdownText()
            // The loading bar goes up before onResend, and submitText is hidden, so it cannot be
            // tapped again while the request is pending.
            listener.onResend()
        } else if (viewId == R.id.t1) {
            dismiss()
        } else if (viewId == R.id.P2) {
            // Blank input only writes the R.string.ji text to the debug log; onSubmit is not
            // called and the popup stays open.
            if (CommonUtils.isTextBlank(bindView.inputField)) {
                CommonUtils.logDebug(CommonUtils.getString(context, R.string.ji))
            } else {
                listener.onSubmit(bindView.inputField.text.toString().trim())
            }
        }
    }

    interface OnLoginTradeListener {
        fun onSubmit(tradePwd: String)
        fun onResend()
    }
}
