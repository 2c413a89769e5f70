/*
 * Shows a centred startup consent popup whose text is a leading newline, an intro line, and then
 * four link pieces with joining text between them. Each link opens a web page in WebViewActivity.
 * Outside taps and back presses do not dismiss the popup. The cancel and confirm labels only
 * forward their clicks to the SplashCallback set through setCallback, and neither one dismisses
 * the popup itself.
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

class SplashPopWindow(context: Context?) : BasePopupWindow(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
    /**
     * Null until setCallback is called, so button clicks before then do nothing; the listeners
     * read it at click time.
     */
    private var callback: SplashCallback? = null

    init {
        setContentView(R.layout.t7)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        val split = "\n"
        // The intro is R.string.B9 formatted with the text of R.string.c as its argument.
        val user = CommonUtils.getStringFormat(context, R.string.B9, CommonUtils.getString(context, R.string.c))
        val explain = CommonUtils.getString(context, R.string.tu)
        val and1 = CommonUtils.getString(context, R.string.i4)
        val policy = CommonUtils.getString(context, R.string.rv)
        // and1 and and2 load the same resource but stay separate values, so each keeps its own
        // place in the offset sums.
        val and2 = CommonUtils.getString(context, R.string.i4)
        val services = CommonUtils.getString(context, R.string.c6)
        val and3 = CommonUtils.getString(context, R.string.S)
        val withdraw = CommonUtils.getString(context, R.string.L4)
        // The two trailing newlines come after every span, so they shift no link offset.
        val and4 = CommonUtils.getString(context, R.string.C9) + "\n\n"
        val fullText =
            split + user + explain + and1 + policy + and2 + services + and3 + withdraw + and4
        SpannableString(fullText).apply spannable@{
            // Each link starts at the total length of all pieces before it and ends after its own
            // length. Example: with split 1, user 10, explain 5, and1 1, policy 6, and2 1,
            // services 4, and3 1 and withdraw 3, the spans are [11,16), [17,23), [24,28) and
            // [29,32). Changing the join order above without changing these sums misplaces the
            // links.
            setSpan(ExplainLinkSpan(context), split.length + user.length, split.length + user.length + explain.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PageLinkSpan(context), split.length + user.length + explain.length + and1.length, split.length + user.length + explain.length + and1.length + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ServiceLinkSpan(context), split.length + user.length + explain.length + and1.length + policy.length + and2.length, split.length + user.length + explain.length + and1.length + policy.length + and2.length + services.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PolicyLinkSpan(context), split.length + user.length + explain.length + and1.length + policy.length + and2.length + services.length + and3.length, split.length + user.length + explain.length + and1.length + policy.length + and2.length + services.length + and3.length + withdraw.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.Sk).apply {
                // LinkMovementMethod lets the four spans receive taps, and the transparent
                // highlight removes the tint shown while a link is pressed.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = this@spannable
            }
        }
        //cancel
        findViewById<TextView>(R.id.t1).setOnClickListener { callback?.cancel() }
        //confirm
        findViewById<TextView>(R.id.P2).setOnClickListener { callback?.onConfirm() }
    }

    fun setCallback(onCallback: SplashCallback) {
        callback = onCallback
    }

    /**
     * Adds the current language and theme value to the url at each click. When context is null the
     * bundle is built, but nothing starts.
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
         * All four spans in this class draw the same way: colour R.color.V3 and no underline, over
         * super's other link styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = CommonUtils.getColor(context, R.color.V3)
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the pageId=10 page, with no language or theme parameters.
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

    /**
     * Link for the services piece; it opens the pageId=7 page.
     */
    private class ServiceLinkSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            Bundle().apply bundle@{
                putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=7")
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

    /**
     * Link for the withdraw piece; its pageId is added as a separate string literal.
     */
    private class PolicyLinkSpan(private val context: Context?) : ClickableSpan() {
        override fun onClick(widget: View) {
            Bundle().apply bundle@{
                putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=" + "486852271226662913")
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
     * onConfirm is called from the P2 label and cancel from the t1 label. The implementer decides
     * whether the popup is dismissed.
     */
    interface SplashCallback {
        fun onConfirm()
        fun cancel()
    }


}
