/*
 * Shows a centred, masked popup with a title and a body text, where an optional trailing string is
 * made tappable and copies itself to the clipboard. The data-binding layout is inflated lazily on
 * first access, which happens in init. Both the show and the dismiss animations scale around the
 * view's centre over 300 ms. Callers construct the popup, call setNoticeText and then show it.
 * Tapping firstLabel dismisses it.
 */
package popWindow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.ThreeLabelBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

/**
 * 自定义提示PopWindow
 *
 */
class IKnowPopWindow(mContext: Context) : BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT) {
  private val context = mContext
  /**
   * The layout is inflated with a null parent, so the root has no layout params until
   * setContentView attaches it to the popup.
   */
  private val bindingLazy = lazy {
    DataBindingUtil.inflate<ThreeLabelBinding>(
      LayoutInflater.from(context), R.layout.pop_i_know, null, false
    )
  }
  private val bindView get() = bindingLazy.value

  init {
    setContentView(bindView.root)
    setOverlayMask(true)
    setPopupGravity(Gravity.CENTER)
    bindView.firstLabel.setOnClickListener { dismiss() }
  }

  /**
   * Shrinks from full size to zero around the centre (pivot 0.5, 0.5 relative to itself) in 300
   * ms, the reverse of the show animation.
   */
  override fun onCreateDismissAnimation(): Animation {
    val animation = ScaleAnimation(
      1.0f, 0.0f, 1.0f, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    return animation
  }

  fun setNoticeText(title: String, content: String, other: String) {
    bindView.thirdLabel.text = title
    // A blank other, such as " ", falls back to plain content with no clickable span.
    if (other.isNotBlank()) {
      val builder = SpannableStringBuilder(content)
      builder.append(other)
      // The span covers only the appended part. For content "Call " (length 5) and other "123", it
      // spans from 5 to 8.
      builder.setSpan(CopySpan(context, other), content.length, (content + other).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      builder.setSpan(CopySpan(context, other), content.length, (content + other).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan.
      bindView.secondLabel.movementMethod = LinkMovementMethod.getInstance()  //开始响应点击事件
      bindView.secondLabel.text = builder
    } else {
      bindView.secondLabel.text = content
    }
  }

  override fun onCreateShowAnimation(): Animation {
    val animation = ScaleAnimation(
      0.0f, 1.0f, 0.0f, 1.0f,
      Animation.RELATIVE_TO_SELF, 0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    return animation
  }

  /**
   * Puts mobile on the clipboard as plain text with a null label, then logs the localized
   * copy-success string.
   */
  private class CopySpan(val context: Context, val mobile: String) : ClickableSpan() {
    override fun onClick(widget: View) {
      val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      cmb.setPrimaryClip(ClipData.newPlainText(null, mobile))
      CommonUtils.logDebug(CommonUtils.getString(context, R.string.copy_success))
    }

    /**
     * Keeps the default link styling from super, but replaces the colour with the skin's link
     * colour and turns the underline off.
     */
    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.color = CommonUtils.getSkinColor(context, R.color.link_text)
      ds.isUnderlineText = false
    }
  }
}
