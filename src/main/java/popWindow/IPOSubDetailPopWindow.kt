/*
 * Full-width bottom sheet that summarises an IPO subscription. showDetail writes the name, symbol,
 * share count, total and fee. For financed subscriptions it also shows the financing amount,
 * interest and rate; otherwise it hides those rows. It slides up on show and back down on dismiss,
 * and it does not cover the navigation bar. Tapping price_label closes it; tapping date_label
 * closes it and then calls the ActionCallback given at construction.
 */
package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import bean.IPOBean
import com.meldatro.R
import com.meldatro.databinding.PriceInfoBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import utils.CommonUtils

/**
 * 自定义提示PopWindow
 *
 */
class IPOSubDetailPopWindow(mContext: Context, val callBack: ActionCallback) :
  BasePopupWindow(mContext, MATCH_PARENT, WRAP_CONTENT), View.OnClickListener {
  val context = mContext
  private val bindingLazy = lazy {
    DataBindingUtil.inflate<PriceInfoBinding>(
      LayoutInflater.from(context), R.layout.pop_ipo_sub_detail, null, false
    )
  }
  private val bindView get() = bindingLazy.value

  init {
    setContentView(bindView.root)
    setOverlayMask(true)
    setPopupGravity(Gravity.BOTTOM)
    setOverlayNavigationBar(false)
    bindView.nameText.setOnClickListener(this)
    bindView.headingText.setOnClickListener(this)
  }

  /**
   * Translates from the current position (IDLE) down to BOTTOM, the reverse of the show animation.
   */
  override fun onCreateDismissAnimation(): Animation {
    val animation = AnimationHelper.asAnimation()
      .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
      .toDismiss()
    return animation
  }

  interface ActionCallback {
    fun onConfirm()
  }

  fun showDetail(
    ipoType: Int,
    ipoBean: IPOBean,
    tradeNum: Int,
    totalAmount: Double,
    fee: Double,
    financeAmount: Double,
    financeInterest: Double
  ) {
    // A null name is turned into "" first, so nonBlankOr always receives a non-null string.
    bindView.labelText.text = CommonUtils.instance.nonBlankOr(context, ipoBean.name ?: "")
    bindView.timeText.text = ipoBean.symbol
    bindView.priceText.text = CommonUtils.instance.formatGroupedInt(tradeNum)
    bindView.countText.text = CommonUtils.instance.formatThousands(totalAmount)
    bindView.dateText.text = CommonUtils.instance.formatThousands(fee)
    // ipoType 0 means cash; every other value takes the financing branch.
    when (ipoType) {
      0 -> {//非融资
        bindView.hintText.text = CommonUtils.getString(context, R.string.sub_detail_cash_title)
        // Both branches set the visibility of these rows explicitly, so calling showDetail again
        // on a reused popup switches the rows correctly.
        bindView.rootLayout.visibility = View.GONE
        bindView.footerLayout.visibility = View.GONE
        bindView.valueText.text = CommonUtils.getString(context, R.string.sub_detail_cash_tip)
      }
      else -> {//融资
        bindView.hintText.text = CommonUtils.getString(context, R.string.sub_detail_financing_title)
        bindView.totalText.text = CommonUtils.instance.formatThousands(financeAmount)
        bindView.tagText.text = CommonUtils.instance.formatThousands(financeInterest)
        // The ratio is a fraction. For example, 0.035 times 100 gives 3.5, which is formatted,
        // suffixed with "%" and inserted into the rate template.
        bindView.valueText.text = CommonUtils.instance.getStringFormat(
          context, R.string.sub_detail_financing_rate_tip,
          CommonUtils.instance.formatSmart(ipoBean.financeInterestRatio * 100) + "%"
        )
        bindView.rootLayout.visibility = View.VISIBLE
        bindView.footerLayout.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Only a start direction is given, so the sheet slides in from the bottom edge to its resting
   * place.
   */
  override fun onCreateShowAnimation(): Animation {
    val animation = AnimationHelper.asAnimation()
      .withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    return animation
  }

  override fun onClick(v: View) {
    // price_label only closes the sheet; the callback is reached only through date_label.
    if (v.id == R.id.price_label) {
      dismiss()
    } else if (v.id == R.id.date_label) {
      dismiss()
      callBack.onConfirm()
    }
  }

}
