/*
 * Shows a small popup that describes a stock's market, the user's quote level for that market, and
 * the stock's trading traits. Constructing the popup inflates the layout and wires the row clicks.
 * bindDetail then stores the StockDetailsBean and sets row visibility, icons and texts. It uses
 * the bean's market, grey flag, tag list, finance and short flags and security type, plus the
 * user's cached level for that market. A click reads the stored bean and may dismiss this popup to
 * open StockMarketPopWindow for the same stock, so the bean field is the only state shared between
 * binding and clicks.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import app.UserCache
import bean.StockDetailsBean
import com.meldatro.databinding.LinearStatsBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

/**
 * Width and height are both WRAP_CONTENT, so the popup sizes to the inflated layout. The popup is
 * its own click listener, so onClick receives clicks from every row registered in init.
 */
class StockIconInfoPopWindow(val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {
    /**
     * Last bean passed to bindDetail. It stays null until then, and while it is null onClick does
     * nothing.
     */
    private var stockDetail: StockDetailsBean? = null
    /**
     * Inflated on first access, which happens inside init, so the view tree exists before
     * setContentView runs. It is inflated without a parent and is not attached to one.
     */
    private val binding: LinearStatsBinding by lazy { DataBindingUtil.inflate(LayoutInflater.from(mContext), com.meldatro.R.layout.pop_stock_icon_info, null, false) }

    init {
        // All three rows route to the same onClick, which dispatches on the clicked view's id.
        binding.middleRow.setOnClickListener(this)
        binding.actionRow.setOnClickListener(this)
        binding.footerRow.setOnClickListener(this)
        setContentView(binding.root)
        // Alpha zero makes the popup's own background fully transparent, so only what the layout
        // draws is visible.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        // Shrinks both axes from 1 to 0 around a pivot at the view's right edge (x 1.0) and top
        // edge (y 0.0). The popup therefore collapses into its top-right corner over 300 ms.
        val scaleAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    override fun onCreateShowAnimation(): Animation {
        // Mirror of the dismiss animation: it grows from 0 to 1 out of the same top-right pivot,
        // also over 300 ms.
        val scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    @SuppressLint("SetTextI18n")
    fun bindDetail(stockDetail: StockDetailsBean?) {
        this.stockDetail = stockDetail
        stockDetail?.let { stockDetailsBean ->
            if ((stockDetailsBean.getGreyFlag() ?: 3) == 3) {
                binding.middleRow.visibility = View.VISIBLE
            } else {
                binding.middleRow.visibility = View.GONE
            }
            // Any market value other than the four listed, including null, skips this switch
            // entirely.
            when(stockDetailsBean.getMarket()) {
                "US"->{
                    binding.rightIcon.setImageResource(com.meldatro.R.mipmap.ic_market_us)
                    binding.valueText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.market_us))
                    // Only -1, 0 and 1 are handled for US. Any other US level leaves the left icon
                    // and caption unchanged, unlike the HKEX and mainland branches, whose else
                    // covers every other value.
                    when(UserCache.getUsLevel()){
                        -1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_none)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none))
                        }
                        0->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_0)
                            // The caption is the literal "L0" followed by the localized suffix;
                            // level 1 below builds "L1" the same way.
                            binding.captionText.setText("L0${CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_0_suffix)}")
                        }
                        1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_1_us)
                            binding.captionText.setText("L1${CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_1_suffix)}")
                        }

                    }
                }
                "HKEX"->{
                    binding.rightIcon.setImageResource(com.meldatro.R.mipmap.ic_market_hk)
                    binding.valueText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.market_hk))
                    when(UserCache.getHkLevel()){
                        -1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_none)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none))
                        }
                        0->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_0_hk)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_0_hk))
                        }
                        1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_1)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_1))
                        }
                        else->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_2)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_2))
                        }
                    }
                }
                "SZSE"->{
                    binding.rightIcon.setImageResource(com.meldatro.R.mipmap.ic_market_cn)
                    binding.valueText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.market_cn))
                    // the quote tag is a comma-separated list; "1" shows the top row
                    if (stockDetail.quote?.tag?.split(",")?.contains("1") ?: false) {
                        // Example: tag "2,1" splits into [2, 1] and the row shows; tag "11" splits
                        // into [11], which does not equal "1", so the row hides. A null quote or
                        // tag falls back to false and hides it.
                        binding.topRow.visibility = View.VISIBLE
                    } else {
                        binding.topRow.visibility = View.GONE
                    }
                    // The title text names the exchange. It is set, like the top-row toggle, only
                    // in the two mainland branches.
                    binding.titleText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.exchange_szse))
                    when(UserCache.getCnLevel()){
                        -1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_none)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none))
                        }
                        0->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_0)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_0_cn))
                        }
                        1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_1)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_1))
                        }
                        else->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_2)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_2))
                        }
                    }
                }
                "SSE"->{
                    binding.rightIcon.setImageResource(com.meldatro.R.mipmap.ic_market_cn)
                    binding.valueText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.market_cn))
                    // Same tag rule as the SZSE branch.
                    if (stockDetail.quote?.tag?.split(",")?.contains("1") ?: false) {
                        binding.topRow.visibility = View.VISIBLE
                    } else {
                        binding.topRow.visibility = View.GONE
                    }
                    binding.titleText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.exchange_sse))
                    // SZSE and SSE both read the single cached mainland level, so they show the
                    // same icon and caption for a given user.
                    when(UserCache.getCnLevel()){
                        -1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_none)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none))
                        }
                        0->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_0)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_0_cn))
                        }
                        1->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_1)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_1))
                        }
                        else->{
                            binding.leftIcon.setImageResource(com.meldatro.R.mipmap.ic_quote_level_2)
                            binding.captionText.setText(CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_2))
                        }
                    }
                }
            }
            // financing and short selling rows only apply outside the mainland markets
            if (!"SZSE,SSE,CN".split(",").contains(stockDetail.getMarket() ?: "--")) {
                // The list holds SZSE, SSE and CN. A null market becomes "--", which is not in the
                // list, so a bean without a market still gets both rows evaluated. For mainland
                // markets the two rows keep whatever visibility they already had. Both flags are
                // nullable, and only true shows a row.
                binding.actionRow.visibility = if (stockDetailsBean.isSupportFinance == true) {View.VISIBLE} else {View.GONE}
                binding.footerRow.visibility = if (stockDetailsBean.isSupportShort == true) {View.VISIBLE} else {View.GONE}
            }
            // The security type is compared as a string. Only "11", "12" and "13" show the bottom
            // row with their own label; any other value, or null, hides it.
            if (null != stockDetailsBean.getSecurityType()) {
                when (stockDetailsBean.getSecurityType()) {
                    "11" ->{
                        binding.bottomRow.visibility = View.VISIBLE
                        binding.labelText.text =CommonUtils.getString(mContext, com.meldatro.R.string.security_type_11)
                    }
                    "12" ->{
                        binding.bottomRow.visibility = View.VISIBLE
                        binding.labelText.text =CommonUtils.getString(mContext, com.meldatro.R.string.security_type_12)
                    }
                    "13"->{
                        binding.bottomRow.visibility = View.VISIBLE
                        binding.labelText.text =CommonUtils.getString(mContext, com.meldatro.R.string.security_type_13)
                    }
                    else ->{
                        binding.bottomRow.visibility = View.GONE
                    }
                }
            } else {
                binding.bottomRow.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing until bindDetail has stored a bean. Only a click on the view with id
     * quoteLevelRow is acted on; other ids fall through the when with no effect.
     */
    override fun onClick(view: View) {
        stockDetail?.let { detail ->
            Bundle()
            when (view.id) {
                // An empty or null market is ignored. For any other non-mainland market, this
                // popup is dismissed before the market popup is shown, so the two never appear
                // together.
                com.meldatro.R.id.quoteLevelRow -> if (!TextUtils.isEmpty(detail.getMarket())) {
                    // only non-mainland markets open the market popup
                    if (!"SZSE,SSE,CN".split(",").contains(detail.getMarket() ?: "--")) {
                        dismiss()
                        // A new StockMarketPopWindow is built for each click, and it binds its own
                        // content during construction.
                        StockMarketPopWindow(mContext, detail).showPopupWindow()
                    }
                }

            }
        }
    }
}
