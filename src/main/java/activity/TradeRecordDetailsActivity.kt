/*
 * Shows one trade record passed in the intent as a serialized TradeRecordBean, filling every field
 * in initView; nothing is filled if the extra is missing or of another type. Price-type and status
 * codes become text by searching the option lists in AppConfig.basicData and picking the
 * translation for LanguageConfig.language. Zero amounts and times show as "--".
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.AppConfig
import app.LanguageConfig
import base.BaseActivity
import bean.TradeRecordBean
import com.meldatro.R
import com.meldatro.databinding.DashBarBinding
import utils.CommonUtils
import utils.DateUtil

class TradeRecordDetailsActivity(@LayoutRes private val layoutRes: Int = R.layout.Z0) : BaseActivity<DashBarBinding>() {
    
    override fun getLayoutRes(): Int = layoutRes
    
    override fun initData() {
    
    }
    
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val extras=getIntentExtras()
        val bean = extras.getSerializable("bean")
        if(bean!=null && bean is TradeRecordBean){
            // Direction 1 gets one label and colour; every other value gets the second pair.
            if (bean.direction == 1) {
                bindingView.textViewFourth.text = CommonUtils.getString(this, R.string.Ke)
                bindingView.textViewFourth.setTextColor(
                    CommonUtils.getSkinColor(
                        this,
                        R.color.ia
                    )
                )
            } else {
                bindingView.textViewFourth.text = CommonUtils.getString(this, R.string.Fd)
                bindingView.textViewFourth.setTextColor(
                    CommonUtils.getSkinColor(
                        this,
                        R.color.J9
                    )
                )
            }
            bindingView.textViewSecond.text=CommonUtils.nonBlankOr(this,bean.name)
            bindingView.dinTextEighth.text = bean.symbol
            CommonUtils.setMarketTag(bindingView.pingTextView, bean.market)
            
            // Takes the first option whose value equals bean.priceType. A match without trans
            // stops the search, and either no match or a null basicData leaves the text empty.
            // Languages "tc" and "en" pick their own field; any other language uses zh_CN.
            val priceTypeTran = run {
                val items = AppConfig.basicData?.order?.trade?.priceType ?: mutableListOf()
                var name = ""
                for (i in items.indices) {
                    if(items[i].value!=null && bean.priceType == items[i].value) {
                        if (items[i].trans == null) break
                        name = when (LanguageConfig.language) {
                            "tc" -> items[i].trans?.tc ?: ""
                            "en" -> items[i].trans?.en ?: ""
                            else -> items[i].trans?.zh_CN ?: ""
                        }
                        break
                    }
                }
                name
            }
            bindingView.textView.text = priceTypeTran
            // A dealNum or restNum of exactly 0.0 shows "--", while tradeNum is always formatted.
            bindingView.dinTextThird.text =
                if (bean.dealNum == 0.0) "--" else CommonUtils.formatChange(bean.dealNum)
            
            bindingView.dinTextSixth.text = CommonUtils.formatChange(bean.tradeNum)
            bindingView.dinTextFourth.text =
                if (bean.restNum == 0.0) "--" else CommonUtils.formatChange(bean.restNum)
            
            // Price type 2 shows a fixed string instead of the order price.
            bindingView.dinTextNinth.text =
                if (bean.priceType == 2) CommonUtils.getString(this, R.string.pv) else bean.tradePrice
            bindingView.dinTextSecond.text =
                if (bean.dealPrice.isNullOrBlank()) "--" else bean.dealPrice
            
            // Times arrive in seconds and are scaled to milliseconds, so an expireTime of 86400
            // becomes 86400000 before formatting. A value of 0 passes an empty date to
            // getExpireText.
            bindingView.dinTextEleventh.text = CommonUtils.getExpireText(
                this, bean.expireType, if (bean.expireTime == 0L) "" else DateUtil.format(
                    bean.expireTime * 1000, "yyyy-MM-dd"
                )
            )
            // A zero dealFare falls back to tradeFare; for example, dealFare 0.0 with tradeFare
            // 3.5 shows the 3.5.
            bindingView.dinTextSeventh.text =
                CommonUtils.formatThousands(if (bean.dealFare == 0.0) bean.tradeFare else bean.dealFare)
            bindingView.dinTextFirst.text = bean.currency
            
            
            // Same lookup as priceTypeTran, run against the status list.
            val tradeStatusTran = run {
                val item = AppConfig.basicData?.order?.trade?.status ?: mutableListOf()
                var name = ""
                for (i in item.indices) {
                    if(item[i].value!=null && bean.status == item[i].value) {
                        if (item[i].trans == null) break
                        name = when (LanguageConfig.language) {
                            "tc" -> item[i].trans?.tc ?: ""
                            "en" -> item[i].trans?.en ?: ""
                            else -> item[i].trans?.zh_CN ?: ""
                        }
                        break
                    }
                }
                name
            }
            bindingView.fakeBoldTextView.text = tradeStatusTran
            // Status codes share icons in groups; a code outside 0 to 10 leaves the layout's image
            // untouched.
            when (bean.status) {
                1, 6, 9, 10 -> {
                    bindingView.imageView.setImageResource(R.drawable.Qd)
                
                }
                2, 7 -> {
                    bindingView.imageView.setImageResource(R.drawable.ma)
                
                }
                0, 3, 5 -> {
                    bindingView.imageView.setImageResource(R.drawable.ob)
                
                }
                4 -> {
                    bindingView.imageView.setImageResource(R.drawable.k9)
                
                }
                8 -> {
                    bindingView.imageView.setImageResource(R.drawable.x9)
                
                }
            }
            bindingView.textViewThird.text =
                DateUtil.formatDefault(bean.tradeTime * 1000, "yyyy-MM-dd HH:mm:ss")
            // The reason line is set only for statuses 2 and 7 with a non-empty reason; otherwise
            // dinTextTenth keeps its layout visibility.
            if ((bean.status == 2 || bean.status == 7) && !bean.reason.isNullOrEmpty()) {
                bindingView.dinTextTenth.visibility = View.VISIBLE
                bindingView.dinTextTenth.text =
                    CommonUtils.getString(this, R.string.va) + ": ${bean.reason}"
            }
            
            
            // A dealTime of 0 shows "--", while tradeTime above has no such check.
            bindingView.dinTextFifth.text = if (bean.dealTime != 0L) DateUtil.formatDefault(
                    bean.dealTime * 1000,
                    "yyyy-MM-dd HH:mm:ss"
                ) else "--"
        }
       
        
    }
    
    /**
     * Status 1 hides the bar tip; any other status shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.baseBar.hideTip()
            
        } else {
            
            bindingView.baseBar.showTip()
        }
    }
    
}
