/*
 * Shows a full-width sheet at the bottom of the screen where the user confirms or cancels a login
 * type, and reports the choice through LoginTypeListener. The init block builds the view once,
 * makes part of thirdText a tappable link and sets loginType to 1. Call updateLoginTypeView before
 * showing, so that loginType, thirdText and boldText match whether the device has biometrics
 * enrolled. Clicks go to onClick, which notifies the listener and, when checkBox is checked,
 * stores a fast-login counter value through UserCache.
 */
package popWindow

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.CheckItemBinding
import http.ApiClientFactory
import app.UserCache
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.CommonUtils
import utils.DeviceInfoUtils

class SwitchLoginTypePopWindow(val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    var listener: LoginTypeListener? = null

    /**
     * This is the value passed to LoginTypeListener.confirm: 1 when biometrics are enrolled and 2
     * otherwise, as set by updateLoginTypeView.
     */
    private var loginType = 0

    private val binding: CheckItemBinding by lazy {
        DataBindingUtil.inflate<CheckItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.a7,
            null,
            false
        )
    }

    var tag: Any? = null

    init {
        setContentView(binding.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.BOTTOM)

        val prefixText = CommonUtils.getString(mContext, R.string.Ne)
        val linkText = CommonUtils.getString(mContext, R.string.wn)

        // Only linkText is clickable: the span covers [prefixText.length, prefixText.length + linkText.length). With a
        // 10-char prefixText and a 4-char linkText, that is chars 10..13.
        val spannableStr = SpannableString(prefixText + linkText)

        // Tapping the link opens WebViewActivity and passes the page address in the "url" extra,
        // built from ApiClientFactory.getBaseH5Url2() followed by a fixed path.
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", ApiClientFactory.getBaseH5Url2()+"/app_page/#/dashboard/explain?pageId=461096399421366273")
                mContext.startActivity(Intent(mContext, WebViewActivity::class.java).apply { putExtras(bundle) })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Paints the link in the skin colour and removes the default underline.
                ds.color = CommonUtils.getSkinColor(mContext, R.color.V3)
                ds.isUnderlineText = false
            }
        }, prefixText.length, prefixText.length + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.thirdText.text = spannableStr
        // LinkMovementMethod routes touches to the ClickableSpan, so without it the link would not
        // respond; a highlightColor of 0 is transparent and hides the tap highlight.
        binding.thirdText.movementMethod = LinkMovementMethod.getInstance()
        binding.thirdText.highlightColor = 0

        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)

        loginType = 1
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.IDLE)
                .to(Direction.BOTTOM)
        ).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.BOTTOM)
        ).toShow()
    }

    /**
     * With biometrics enrolled, loginType becomes 1, thirdText is shown and boldText uses the
     * R.string.Le label. Otherwise loginType becomes 2, thirdText is removed from the layout and
     * boldText uses R.string.pn. Both labels are formatted through R.string.qr.
     */
    fun updateLoginTypeView() {
        if (DeviceInfoUtils.hasBiometricEnrolled(mContext)) {
            loginType = 1
            binding.thirdText.visibility = View.VISIBLE
            binding.boldText.text =
                CommonUtils.getStringFormat(mContext, R.string.qr, CommonUtils.getString(mContext, R.string.Le))
        } else {
            loginType = 2
            binding.thirdText.visibility = View.GONE
            binding.boldText.text =
                CommonUtils.getStringFormat(mContext, R.string.qr, CommonUtils.getString(mContext, R.string.pn))

        }
    }

    override fun onClick(p0: View?) {
        // The view with id t1 cancels and P2 confirms. The counter is written after the listener
        // call and only when checkBox is checked: 2 on cancel, 1 on confirm.
        when (p0?.id) {
            R.id.t1 -> {
                listener?.cancel()
                if (binding.checkBox.isChecked) {
                    UserCache.saveFastLoginCounter(2)
                }
            }

            R.id.P2 -> {
                listener?.confirm(loginType)
                if (binding.checkBox.isChecked) {
                    UserCache.saveFastLoginCounter(1)
                }
            }
        }
    }

    interface LoginTypeListener {
        fun confirm(type: Int)
        fun cancel()
    }

}
