/*
 * Centred confirmation popup for cancelling a subscription record. setRecord fills the labels from
 * a SubscribeRecordBean. One button only closes the popup; the other closes it and then notifies
 * the ActionCallback given at construction. Outside touches neither pass through nor dismiss, so
 * besides a dismiss call from code, only those buttons close it. Show and dismiss scale around the
 * centre in 300 ms.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import bean.SubscribeRecordBean
import com.meldatro.R
import com.meldatro.databinding.OrderDetailBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

/**
 * 自定义提示PopWindow
 *
 */
class IPOCancelPopWindow(mContext: Context, val callBack: ActionCallback) :
  BasePopupWindow(mContext, WRAP_CONTENT, WRAP_CONTENT), View.OnClickListener {
  val context = mContext
  private val bindingLazy = lazy {
    DataBindingUtil.inflate<OrderDetailBinding>(
      LayoutInflater.from(context), R.layout.pop_ipo_cancel, null, false
    )
  }
  private val bindView get() = bindingLazy.value

  init {
    setContentView(bindView.root)
    setOverlayMask(true)
    setOutSideTouchable(false)
    setOutSideDismiss(false)
    setPopupGravity(Gravity.CENTER)
    bindView.priceLabel.setOnClickListener(this)
    bindView.dateLabel.setOnClickListener(this)
  }

  override fun onCreateDismissAnimation(): Animation {
    val animation =
      ScaleAnimation(
        1.0f, 0.0f, 1.0f, 0.0f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
      )
    animation.duration = 300
    return animation
  }

  /**
   * Implemented by the caller. onConfirm is invoked only from the date_label tap, after dismiss
   * has been requested.
   */
  interface ActionCallback {
    fun onConfirm()
  }

  @SuppressLint("SetTextI18n")
  fun setRecord(it: SubscribeRecordBean) {
    // applyType 2 selects the financing title; any other value, including 0, gets the cash title.
    bindView.statusText.text =
      CommonUtils.getString(context, if (it.applyType == 2) R.string.cancel_financing_title else R.string.cancel_cash_title)
    // The formatted share count is followed directly by the localized unit string.
    bindView.amountText.text =
      CommonUtils.instance.formatGroupedInt(it.applyNum) + CommonUtils.getString(context, R.string.unit_shares)
    // Fare is added to the amount before formatting. For example, 10000.0 + 50.0 gives 10050.0
    // with thousands grouping, followed by the currency with no separator.
    bindView.totalText.text = CommonUtils.instance.formatThousands(
      it.applyAmount + it.applyFare
    ) + it.currency
    bindView.nameLabel.text = CommonUtils.getString(context, R.string.cancel_subscription_tip)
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
    // price_label only closes the popup, so the callback is not told about a cancel-free exit.
    if (v.id == R.id.price_label) {
      dismiss()
    } else if (v.id == R.id.date_label) {
      // dismiss is called before onConfirm, so the callback runs after the popup has been asked to
      // close.
      dismiss()
      callBack.onConfirm()
    }
  }

}
