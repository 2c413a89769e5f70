/*
 * Shows a centred modal password dialog. Init installs the inflated password_form layout under an
 * overlay mask, blocks outside touches and makes this class the click listener of two text views.
 * Each show scales the dialog in and clears the input. Each click hides the keyboard, then a
 * view-id switch either sends the typed text to PasswordCallback.onSubmit or calls cancel. An
 * opaque tag travels with the dialog for the caller.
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
import com.meldatro.databinding.PasswordFormBinding2
import razerdp.basepopup.BasePopupWindow
import utils.KeyboardUtils

class AuthCounterPasswordPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    /**
     * This must be set before init first reads bindView, because the lazy binding inflates with
     * it. That holds because property initializers run in declaration order.
     */
    private val context = mContext

    // 使用 Lazy 初始化 binding
    private val bindView: PasswordFormBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.password_form,
            null,
            false
        )
    }

    private var callback: PasswordCallback? = null

    private var tag: Any? = null

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        bindView.labelText.setOnClickListener(this)
        bindView.hintText.setOnClickListener(this)
    }

    /**
     * Scales from zero to full size about the view's own centre (pivot 0.5, 0.5) in 300 ms. The
     * dismiss animation runs the reverse.
     */
    override fun onCreateShowAnimation(): android.view.animation.Animation {
        return ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 300
        }

    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 300
        }
    }

    /**
     * The input is cleared after super, so a reopened dialog does not show the previous entry.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        bindView.passwordInput.text = ""
    }

    override fun onClick(v: View) {
        // This runs for every click before the id check, so even a click that matches no branch
        // drops the keyboard.
        KeyboardUtils.hideKeyboard(context, bindView.passwordInput.etPassword)
        when (v.id) {
            R.id.footer_start_text -> {
                callback?.cancel()
            }

            R.id.footer_end_text -> {
                callback?.onSubmit(bindView.passwordInput.text)
            }
        }
    }

    fun setCallback(callback: PasswordCallback?) {
        this.callback = callback
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun getCallback(): PasswordCallback? {
        return callback
    }

    fun getTag(): Any? {
        return tag
    }

    interface PasswordCallback {

        fun onSubmit(password: String)

        fun cancel()

    }

}
