/*
 * Shows a centred consent popup whose text is a leading newline followed by four string resources,
 * with two of those pieces made into links that open web pages in WebViewActivity. The caller
 * hands in a ConfirmCallback through setCallback, and the cancel and confirm labels only forward
 * their clicks to it. Tapping outside or pressing back dismisses the popup, and no callback method
 * is called for that from this class.
 */
package popWindow

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import com.meldatro.R
import http.ApiClientFactory
import app.LanguageConfig
import app.ThemeSettings
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class PrivatePopWindow(context: Context?) : BasePopupWindow(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
    /**
     * Stays null until setCallback runs, so clicks before then do nothing; the listeners read it
     * at click time, so it can be set after construction.
     */
    private var callback: ConfirmCallback? = null

    init {
        setContentView(R.layout.n7)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        val split = "\n"
        val user = CommonUtils.getString(context, R.string.ij)
        val explain = CommonUtils.getString(context, R.string.tu)
        val and = CommonUtils.getString(context, R.string.D3)
        val policy = CommonUtils.getString(context, R.string.rv)
        // Each span below is placed by adding up the lengths of the pieces before it, so the order
        // of this join must match those sums. Example: with user 4 chars, explain 6, and 1 and
        // policy 6, the explain link covers [5, 11) and the policy link [12, 18).
        val fullText = split + user + explain + and + policy
        SpannableString(fullText).apply spannable@{
            setSpan(ExplainLinkSpan(context), split.length + user.length, split.length + user.length + explain.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PageLinkSpan(context), split.length + user.length + explain.length + and.length, split.length + user.length + explain.length + and.length + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.Sk).apply {
                // LinkMovementMethod is what passes taps on to the ClickableSpans, and the
                // transparent highlight hides the tint shown while a link is pressed.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = this@spannable
            }
        }
        //cancel
        findViewById<TextView>(R.id.t1).apply {
            // Only the cancel label gets its text set here; the confirm label keeps its text from
            // the layout.
            this.text = CommonUtils.getString(context, R.string.Bi)
            setOnClickListener { callback?.cancel() }
        }
        //confirm
        findViewById<TextView>(R.id.P2).setOnClickListener { callback?.onConfirm() }
    }

    fun setCallback(onCallback: ConfirmCallback) {
        callback = onCallback
    }

    /**
     * Builds a url from the H5 base plus the current language and theme value, read at each click.
     * When context is null the bundle is still built, but no activity starts.
     */
    private class ExplainLinkSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            Bundle().apply bundle@{
                putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=9&lang=" + LanguageConfig.getLanguage() + "&type=1&platform=android&bg=" + ThemeSettings.getThemeInt())
                context?.run {
                    startActivity(Intent(context, WebViewActivity::class.java).apply {
                        putExtras(this@bundle)
                    })
                }
            }
        }

        /**
         * Keeps the rest of super's link styling but replaces its colour with R.color.V3 and drops
         * the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = CommonUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }

    /**
     * Works like ExplainLinkSpan but opens a fixed pageId=10 page with no language or theme
     * parameters.
     */
    private class PageLinkSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            Bundle().apply bundle@{
                putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=10")
                context?.run {
                    startActivity(Intent(context, WebViewActivity::class.java).apply {
                        putExtras(this@bundle)
                    })
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = CommonUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }

    // Scales the popup in from its centre
    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }

    // Scales the popup out to its centre
    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(1F, 0F, 1F, 0F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
        }
    }

    /**
     * onConfirm is called from the P2 label and cancel from the t1 label.
     */
    interface ConfirmCallback {
        fun onConfirm()
        fun cancel()
    }


}
