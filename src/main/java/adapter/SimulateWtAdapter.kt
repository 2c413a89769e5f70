/*
 * Binds simulated-trading order rows: name, symbol, trade price, dealt and ordered quantity,
 * market tag, a status label looked up in the app's basic configuration, and a direction label
 * colored by side.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.SimulateEntrustBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

/**
 * 模拟盘委托
 */
class SimulateWtAdapter(data: MutableList<SimulateEntrustBean>?) :
    BaseQuickAdapter<SimulateEntrustBean, BaseViewHolder>(R.layout.Q5, data), LoadMoreModule {

    /**
     * Read once when the adapter is built. With no configuration the list is empty, so every
     * status label stays empty, and later configuration changes are not seen by this adapter.
     */
    private val statusConfigs: List<ConfigItemBean<Int>> =
        AppConfig.getBasicData()?.order?.trade?.status ?: mutableListOf()

    override fun convert(holder: BaseViewHolder, item: SimulateEntrustBean) {
        holder.setText(R.id.Sl, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(R.id.nm, if (item.tradePrice.isNullOrBlank()) "--" else item.tradePrice)
            .setText(R.id.wl, CommonUtils.instance.formatChange(item.dealNum))
            .setText(R.id.mm, CommonUtils.instance.formatChange(item.tradeNum))
            .setVisible(R.id.ea, (holder.layoutPosition != data.lastIndex))

        var status = ""
        if (statusConfigs.isNotEmpty()){
            // Takes the first entry whose value equals the order's status and picks its
            // translation by the current language: tc, en, or zh_CN for any other code. A missing
            // translation or no matching entry leaves the label empty.
            for (i in statusConfigs.indices) {
                if (item.status == statusConfigs[i].value) {
                    status = when (LanguageConfig.getLanguage()) {
                        "tc" -> statusConfigs[i].trans?.tc.orEmpty()
                        "en" -> statusConfigs[i].trans?.en.orEmpty()
                        else -> statusConfigs[i].trans?.zh_CN.orEmpty()
                    }
                    break
                }
            }
        }

        val marketTag = holder.getView<TextView>(R.id.hm)
        val tv = holder.getView<TextView>(R.id.xl)
        // The status text goes into the hm view, while setMarketTag fills the market tag on Ya.
        marketTag.text = status
        CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
        // Direction 1 shows the Ke string in ia, the color used elsewhere for positive gains;
        // every other value shows Fd in J9.
        when (item.direction) {
            1 -> {
                tv.text = CommonUtils.getString(context, R.string.Ke)
                tv.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            }

            else -> {
                tv.text = CommonUtils.getString(context, R.string.Fd)
                tv.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            }
        }
    }
}
