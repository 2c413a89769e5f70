/*
 * Shows a bottom-anchored confirmation sheet for a simulated order, using the same lazy binding,
 * slide animations and confirm-listener pattern as the order sheet. It has no balance check.
 * Unlike the order sheet, it picks the price caption and the validity text itself from priceType
 * and yxqValue.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.databinding.DataBindingUtil

import com.meldatro.R
import com.meldatro.databinding.PriceDetailBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

import utils.CommonUtils

class OrderSimulatePopWindow(context: Context) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    val mContext: Context = context

    /**
     * Inflated on first access in init and reused for every showOrder call on this instance.
     */
    private val bindView: PriceDetailBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.j7, null, false)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    init {
        contentView = bindView.root
        popupGravity = Gravity.BOTTOM
        // nameText is the confirm button here; its tap goes to the listener at click time, and the
        // popup is not dismissed.
        bindView.nameText.setOnClickListener {
            onConfirmListener?.onConfirm()
        }
    }

    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onCallback: OnConfirmListener) {
        this.onConfirmListener = onCallback
    }

    interface OnConfirmListener {
        fun onConfirm()  //确认按钮回调
    }


    @SuppressLint("SetTextI18n")
    fun showOrder(
        market: String?,
        name: String?,
        symbol: String?,
        assetType: Int?,
        num: String?,
        orderAmount: Double,
        currency: String?,
        direction: Int,
        priceType: Int,
        yxqValue: Int,
        editPrice: String?,
        expireDate: String?,
    ) {
        CommonUtils.setMarketTag(bindView.pingText, market)
        // Unlike the order sheet, the name is passed on as it is, even when null, and nonBlankOr
        // handles it.
        bindView.boldNameText.text = "${CommonUtils.nonBlankOr(mContext, name)} $symbol"
        bindView.timeText.text = if (assetType == 2) {
            CommonUtils.getString(mContext, R.string.gl)
        } else {
            CommonUtils.getString(mContext, R.string.j1)
        }
        bindView.lastPriceText.text = CommonUtils.formatGroupedInt(num)
        //委托金额
        bindView.volumeText.text = "${CommonUtils.formatThousands(orderAmount)} $currency"
        //买入卖出
        if (direction == 1) {
            bindView.changeText.text = CommonUtils.getString(mContext, R.string.Ke)
            bindView.changeText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.ia))
            bindView.nameText.background = CommonUtils.getDrawable2(mContext, R.drawable.K4)
            bindView.nameText.text = CommonUtils.getString(mContext, R.string.re)
        } else {
            bindView.changeText.text = CommonUtils.getString(mContext, R.string.Fd)
            bindView.changeText.setTextColor(CommonUtils.getSkinColor(mContext, R.color.J9))
            bindView.nameText.background = CommonUtils.getDrawable2(mContext, R.drawable.R4)
            bindView.nameText.text = CommonUtils.getString(mContext, R.string.qe)
        }
        // The caption is the same in every branch. priceText gets a different string for each of
        // types 1 to 5 and another for unknown types. Types 2 and 5 show the fixed pv string as
        // the price, type 3 writes editPrice with no "--" fallback, and the rest show editPrice or
        // "--".
        when (priceType) {
            1 -> {
               bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.highText.text = editPrice ?: "--"
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.`is`)
            }
            2 -> {
               bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.fm)
                bindView.highText.text = CommonUtils.getString(mContext, R.string.pv)
            }
            3 -> {
               bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)

                bindView.highText.text = editPrice
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.Iy)
            }
            4 -> {
                bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.highText.text = editPrice ?: "--"
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.no)
            }
            5 -> {
               bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.sa)
                bindView.highText.text = CommonUtils.getString(mContext, R.string.pv)
            }
            else -> {
               bindView.statusText.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.highText.text = editPrice ?: "--"
                bindView.priceText.text = CommonUtils.getString(mContext, R.string.ta)
            }
        }
        // Types 1, 2, 4 and 5 show fixed strings, and type 3 puts the expiry date, or "--" if it
        // is null, before the lj string. Any other value leaves lowText holding whatever it had
        // before, which on a reused instance is the text from the previous call.
        when (yxqValue) {
            1 -> bindView.lowText.text = CommonUtils.getString(mContext, R.string.H4)
            2 -> bindView.lowText.text = CommonUtils.getString(mContext, R.string.Oi)
            3 -> bindView.lowText.text = "${expireDate ?: "--"} ${CommonUtils.getString(mContext, R.string.lj)}"
            4 -> bindView.lowText.text = CommonUtils.getString(mContext, R.string.Yf)
            5 -> bindView.lowText.text = CommonUtils.getString(mContext, R.string.Wc)
        }

    }
}
