/*
 * Shows the details of one simulated trade passed in the "bean" extra, which may be a
 * SimulateEntrustBean or a TradeRecordBean; a missing extra or any other type leaves the layout as
 * inflated. Both branches fill the same DetailInfoBinding views. In each, direction picks the side
 * label and color, priceType 2 replaces the price with a fixed string, and status picks the icon.
 * Timestamps arrive in seconds and are multiplied by 1000 before formatting. network shows or
 * hides the toolbar tip from the connectivity status it receives.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import base.BaseActivity
import bean.SimulateEntrustBean
import bean.TradeRecordBean
import com.meldatro.R
import com.meldatro.databinding.DetailInfoBinding
import utils.CommonUtils
import utils.DateUtil

//模拟交易
class SimulateTradeDetailsActivity(  @LayoutRes private val layoutRes: Int = R.layout.O0) : BaseActivity<DetailInfoBinding>() {

    /**
     * Returns the constructor's layoutRes, which is R.layout.O0 unless another value is passed.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        // The when matches on the concrete class of the deserialized extra, so each bean type gets
        // its own field mapping.
        when (val data = intentExtras.getSerializable("bean")) {
            is SimulateEntrustBean -> {
                // Only direction 1 gets the R.string.Ke label with color ia; any other value,
                // including 0 or an unknown code, gets the Fd label with color J9.
                if (data.direction == 1) {
                    bindingView.remarkText.text = CommonUtils.getString(this, R.string.Ke)
                    bindingView.remarkText.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                } else {
                    bindingView.remarkText.text = CommonUtils.getString(this, R.string.Fd)
                    bindingView.remarkText.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                }
                bindingView.statusText.text = CommonUtils.instance.nonBlankOr(this,data.quote?.name)
                bindingView.addressText.text =  data.symbol
                bindingView.unitText.text = CommonUtils.instance.getOrderTypeName(this, data.priceType)
                bindingView.timeText.text =  CommonUtils.instance.formatChange(data.tradeNum)
                // When priceType is 2, the fixed string R.string.pv replaces tradePrice; every
                // other priceType shows tradePrice as given.
                bindingView.phoneText.text = if (data .priceType== 2) CommonUtils.getString(
                    this,
                    R.string.pv
                ) else data.tradePrice
                bindingView.priceText.text =  CommonUtils.instance.formatChange(data.dealNum)
                bindingView.amountText.text =  CommonUtils.instance.formatChange(data.restNum)
                bindingView.subtitleText.text = data.dealPrice ?: "--"

                // expireTime is in seconds, so for example 1700000000 becomes 1700000000000 ms
                // before formatting as yyyy-MM-dd; getExpireText receives both that date and
                // expireType.
                bindingView.headingText.text = CommonUtils.instance.getExpireText(
                    this,
                    data.expireType,
                    DateUtil.format(data.expireTime * 1000L, "yyyy-MM-dd")
                )

                bindingView.titleText.text = data.quote?.currency?: "--"
                CommonUtils.instance.setMarketTag(bindingView.pingText,data.market)

                bindingView.nameText.text = CommonUtils.instance.getOrderStatusName(this, data.status)

                // Statuses 0, 3 and 5 share one icon, 1, 6, 9 and 10 share another, 2 and 7 share
                // a third, and 4 and 8 each have their own; any other status leaves the image
                // unchanged.
                when (data.status) {
                    0,3,5 -> bindingView.avatarImage.setImageResource(R.drawable.ob)
                    9,6,1,10 -> bindingView.avatarImage.setImageResource(R.drawable.Qd)
                    2,7 -> bindingView.avatarImage.setImageResource(R.drawable.ma)
                    4 -> bindingView.avatarImage.setImageResource(R.drawable.k9)
                    8 -> bindingView.avatarImage.setImageResource(R.drawable.x9)
                }

                bindingView.extraText.text = DateUtil.formatDefault(data.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                // An amendTime of 0 shows "--" rather than formatting epoch zero as a 1970 date.
                if (data.amendTime == 0L){
                    bindingView.balanceText.text = "--"

                }else{
                    bindingView.balanceText.text =DateUtil.formatDefault(data.amendTime * 1000L, "yyyy-MM-dd HH:mm:ss")

                }

            }

            is TradeRecordBean -> {
                if (data.direction == 1) {
                    bindingView.remarkText.text = CommonUtils.getString(this, R.string.Ke)
                    bindingView.remarkText.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
                } else {
                    bindingView.remarkText.text = CommonUtils.getString(this, R.string.Fd)
                    bindingView.remarkText.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
                }

                bindingView.statusText.text = data.name
                bindingView.addressText.text = data.symbol
                bindingView.unitText.text = CommonUtils.instance.getOrderTypeName(this, data.priceType)
                bindingView.timeText.text =  CommonUtils.instance.formatChange(data.tradeNum)
                bindingView.phoneText.text = if (data .priceType== 2) CommonUtils.getString(
                    this,
                    R.string.pv
                ) else data.tradePrice
                bindingView.priceText.text =  CommonUtils.instance.formatChange(data.dealNum)
                bindingView.amountText.text = CommonUtils.instance.formatChange(data.restNum)
                // Unlike the entrust branch, which replaces only a null dealPrice, this branch
                // shows "--" for either a null or a blank value.
                val dealPriceValue = data.dealPrice ?: ""
                bindingView.subtitleText.text = dealPriceValue.ifBlank { "--" }
                bindingView.headingText.text = CommonUtils.instance.getExpireText(
                    this,
                    data.expireType,
                    DateUtil.format(data.expireTime * 1000L, "yyyy-MM-dd")
                )


                bindingView.titleText.text = data.currency
                CommonUtils.instance.setMarketTag(bindingView.pingText,data.market)
                // Status 4 is labelled by isSys: 1 gives R.string.Ts and anything else gives
                // R.string.Bl. Every other status uses the shared status name.
                bindingView.nameText.text =  if ( data.status == 4) CommonUtils.getString(this,
                        if (data.isSys == 1) R.string.Ts else R.string.Bl
                    )  else  CommonUtils.instance.getOrderStatusName(this, data.status)


                when (data.status) {
                    0,3,5 -> bindingView.avatarImage.setImageResource(R.drawable.ob)
                    9,6,1,10 -> bindingView.avatarImage.setImageResource(R.drawable.Qd)
                    2,7 -> bindingView.avatarImage.setImageResource(R.drawable.ma)
                    4 -> bindingView.avatarImage.setImageResource(R.drawable.k9)
                    8 -> bindingView.avatarImage.setImageResource(R.drawable.x9)
                }

                bindingView.extraText.text = DateUtil.formatDefault(data.tradeTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                // In this branch balanceText shows dealTime, formatted whatever its value, where
                // the entrust branch shows amendTime.
                bindingView.balanceText.text = DateUtil.formatDefault(data.dealTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            }
        }
    }

    override fun initData() {

    }

    /**
     * Status 1 hides the toolbar tip, and every other status shows it.
     */
    override fun network(status: Int) {
        if (status ==1){
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

}
