/*
 * Centred popup that shows an IPO notice next to a check toggle, whose state is stored in Hawk
 * under "checkIPO". Tapping rootLayout flips the stored boolean and swaps the check icon to match.
 * Outside touches neither pass through nor dismiss. Show and dismiss scale around the centre in
 * 300 ms.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.ItemInfoBinding2
import razerdp.basepopup.BasePopupWindow

class IPOCenterPopWindow(mContext: Context) :
  BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT), View.OnClickListener {
  val context = mContext
  private val bindingLazy = lazy {
    DataBindingUtil.inflate<ItemInfoBinding2>(
      LayoutInflater.from(context), R.layout.pop_ipo_center, null, false
    )
  }
  private val bindView get() = bindingLazy.value

  init {
    setContentView(bindView.root)
    setOverlayMask(true)
    setOutSideTouchable(false)
    setOutSideDismiss(false)
    setPopupGravity(Gravity.CENTER)
    bindView.rootLayout.setOnClickListener(this)
    bindView.textTitle.setOnClickListener(this)
  }

  /**
   * A null or blank notice leaves whatever text the layout already holds.
   */
  fun setNotice(notice: String?) {
    if (!notice.isNullOrBlank()) {
      bindView.textValue.text = notice
    }
  }

  override fun onCreateDismissAnimation(): Animation {
    val animation = ScaleAnimation(
      1.0f, 0.0f, 1.0f, 0.0f,
      Animation.RELATIVE_TO_SELF,
      0.5f,
      Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = 300
    return animation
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

  override fun onClick(v: View) {
    when (v.id) {
      R.id.rootLayout -> {
        // A missing key reads as false, so the first tap stores true and shows the selected icon;
        // the next tap stores false and restores the normal icon.
        val bool = Hawk.get("checkIPO", false)
        if (!bool) {
          Hawk.put("checkIPO", true)
          bindView.icon.setBackgroundResource(R.drawable.ic_check_selected)
        } else {
          Hawk.put("checkIPO", false)
          bindView.icon.setBackgroundResource(R.drawable.ic_check_normal)
        }
      }
      // These ids only dismiss the popup; the stored check state is left as it is.
      R.id.price_label -> {
        dismiss()
      }
      R.id.date_label -> {
        dismiss()
      }
    }
  }

}
