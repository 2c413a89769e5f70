/*
 * Shows a bottom-anchored sheet that summarises an order before it is placed and forwards the
 * confirm tap to a listener set by the caller. The binding is inflated lazily and installed as the
 * popup content in init, so every later showOrder call writes into the same views. showOrder fills
 * in name, quantity, amount, a funds notice, side-specific styling, the price-type label from app
 * basic data and the expiry text. The listener can be set before or after showOrder, because the
 * click handler reads it only when tapped.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.databinding.DataBindingUtil

import app.AppConfig
import app.LanguageConfig

import bean.EnumConfigBean

import com.meldatro.R
import com.meldatro.databinding.TextLayoutBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

import utils.CommonUtils

class OrderPopWindow(context: Context) : BasePopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    val mContext: Context = context

    /**
     * First accessed in init; inflating with a null parent and attachToRoot false leaves the root
     * free to become the popup's content view.
     */
    private val bindView: TextLayoutBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.i7, null, false)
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
        // The handler only forwards to the listener and does not dismiss the popup; a tap before
        // any listener is set does nothing.
        bindView.textFourth.setOnClickListener {
            onConfirmListener?.onConfirm()
        }
    }

    /**
     * Declared after init, but the click lambda reads this field at tap time, so this null
     * initializer cannot drop a listener set later.
     */
    private var onConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onCallback: OnConfirmListener) {
        this.onConfirmListener = onCallback
    }

    interface OnConfirmListener {
        fun onConfirm()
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
        balance: Double,
        direction: Int,
        fxValue: Int,
        priceType: Int,
        yxqValue: Int,
        editPrice: String?,
        expireDate: String,
    ) {
        CommonUtils.setMarketTag(bindView.pingText, market)
        bindView.dinTextFirst.text = "${CommonUtils.nonBlankOr(mContext, name ?: "")} $symbol"
        bindView.textSeventh.text = if (assetType == 2) {
            CommonUtils.getString(mContext, R.string.gl)
        } else {
            CommonUtils.getString(mContext, R.string.j1)
        }
        bindView.dinTextSecond.text = CommonUtils.formatGroupedInt(num)
        //委托金额
        bindView.dinTextFourth.text = "${CommonUtils.formatThousands(orderAmount)} $currency"
        // HKD and USD each get their own funds name; any other code, or null, uses the third. The
        // name fills whichever message is set below.
        var zjName = if (currency == "HKD") {
            CommonUtils.getString(mContext, R.string.L8)
        } else if (currency == "USD") {
            CommonUtils.getString(mContext, R.string.Mp)
        } else {
            CommonUtils.getString(mContext, R.string.kk)
        }

        //资金检查提示
        if (orderAmount > balance) {
            bindView.textFirst.visibility = View.VISIBLE
            bindView.textFirst.text = CommonUtils.getStringFormat(mContext, R.string.BA, zjName)
        } else {
            bindView.textFirst.visibility = View.GONE
            bindView.textFirst.text = CommonUtils.getStringFormat(mContext, R.string.np, zjName)

        }

        //买入卖出
        if (direction == 1) {
            if (fxValue == 2) {
                bindView.textFirst.visibility = View.GONE
            }
            bindView.textThird.text = CommonUtils.getString(mContext, R.string.Ke)
            bindView.textThird.setTextColor(CommonUtils.getSkinColor(mContext, R.color.ia))
            bindView.textFourth.background = CommonUtils.getDrawable2(mContext, R.drawable.K4)
            bindView.textFourth.text = CommonUtils.getString(mContext, R.string.Ke)
        } else {
            if (fxValue == 1) {
                bindView.textFirst.visibility = View.GONE
            }
            bindView.textThird.text = CommonUtils.getString(mContext, R.string.Fd)
            bindView.textThird.setTextColor(CommonUtils.getSkinColor(mContext, R.color.J9))
            bindView.textFourth.background = CommonUtils.getDrawable2(mContext, R.drawable.R4)
            bindView.textFourth.text = CommonUtils.getString(mContext, R.string.Fd)
        }
        //订单类型
        var orderBean: EnumConfigBean? = AppConfig.getBasicData()
        var label = ""
        // Null basic data gives an empty loop and an empty label. The first entry whose value
        // matches is used, with the tc or en translation or zh_CN otherwise; a null translation
        // breaks out and leaves the label empty rather than trying another language.
        for (item in orderBean?.order?.trade?.priceType ?: emptyList()) {
            if (priceType == item.value) {
                val language = LanguageConfig.getLanguage()
                label = if (language == "tc") {
                    item.trans?.tc ?: break;
                } else if (language == "en") {
                    item.trans?.en ?: break;
                } else {
                    item.trans?.zh_CN ?: break;
                }
                break
            }
        }
        bindView.textSecond.text = label
        // Every branch sets the same caption. Types 2 and 5 show the fixed pv string in place of a
        // price, type 3 writes editPrice without the "--" fallback, and all others show editPrice
        // or "--".
        when (priceType) {
            1 -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = editPrice ?: "--"
            }
            2 -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = CommonUtils.getString(mContext, R.string.pv)
            }
            3 -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = editPrice
            }
            4 -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = editPrice ?: "--"
            }
            5 -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = CommonUtils.getString(mContext, R.string.pv)
            }
            else -> {
                bindView.textFifth.text = CommonUtils.getString(mContext, R.string.ga)
                bindView.dinTextThird.text = editPrice ?: "--"
            }
        }

        bindView.textSixth.text = CommonUtils.getExpireTypeText(mContext, yxqValue, expireDate)
    }
}
