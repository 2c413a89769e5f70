/*
 * Shows a centred modal confirmation dialog built from the bold_title layout, with two action
 * texts. A click on either goes through onClick, which calls ConfirmCallback.onConfirm or cancel
 * by view id. Callers fill the dialog through setContent and setButtonTexts. Show and dismiss
 * scale about the centre in 300 ms, and an opaque tag is kept for the caller.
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
import com.meldatro.databinding.BoldTitleBinding2
import razerdp.basepopup.BasePopupWindow

class ConfirmPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    // 使用 Lazy 初始化 binding
    private val bindView: BoldTitleBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(getPopContext()),
            R.layout.bold_title,
            null,
            false
        )
    }

    private val context = mContext

    private var callback: ConfirmCallback? = null

    private var tag: Any? = null

    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        bindView.firstText.setOnClickListener(this)
        bindView.secondText.setOnClickListener(this)
    }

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

    fun getPopContext(): Context {
        return context
    }

    /**
     * A non-blank title selects the titled form: the title goes in boldText, the content in
     * thirdText, and fourthText is hidden. A null, empty or blank title such as "  " shows the
     * content alone in fourthText and hides the other two. Texts of hidden views are reset so that
     * stale values do not reappear later.
     */
    fun setContent(title: String?, content: String?) {
        if (!title.isNullOrBlank()) {
            bindView.boldText.text = title
            bindView.thirdText.text = content
            bindView.fourthText.text = ""
            bindView.boldText.visibility = View.VISIBLE
            bindView.thirdText.visibility = View.VISIBLE
            bindView.fourthText.visibility = View.GONE
        } else {
            bindView.boldText.text = ""
            bindView.thirdText.text = ""
            bindView.fourthText.text = content
            bindView.boldText.visibility = View.GONE
            bindView.thirdText.visibility = View.GONE
            bindView.fourthText.visibility = View.VISIBLE
        }
    }

    fun setButtonTexts(cancel: String?, confirm: String?) {
        bindView.firstText.text = cancel
        bindView.secondText.text = confirm
    }

    fun setCallback(callback: ConfirmCallback?) {
        this.callback = callback
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun getCallback(): ConfirmCallback? {
        return callback
    }

    fun getTag(): Any? {
        return tag
    }

    /**
     * The view id decides which callback runs, and any other id does nothing. The dialog is not
     * dismissed here, so closing it is left to the callback or the caller.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bold_item_detail -> {
                callback?.cancel()
            }

            R.id.bold_item_note -> {
                callback?.onConfirm()
            }
        }
    }

    interface ConfirmCallback {

        fun onConfirm()

        fun cancel()

    }

}
