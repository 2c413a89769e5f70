/*
 * Binds each order row with name, symbol, trade price, deal and trade quantities, a status label
 * and a direction label. The status label comes from a config list read when the adapter is built
 * and picked by the current language. The payload convert handles only payload 200, which redraws
 * just the name. fromPage 1 also paints R.id.D8 on full binds.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

/**
 * 个股详情 - 当日订单适配器
 */
class StockJrddAdapter(data: MutableList<TradeRecordBean>? = null, private var fromPage:Int=0) :
    BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.Q5, data), LoadMoreModule {
    /**
     * This list reference is read once at construction, so status config that arrives later is not
     * seen by this adapter. If any link in the chain is null, the list is empty and every status
     * label stays blank.
     */
    private val statusItems: List<ConfigItemBean<Int>> =
        AppConfig.basicData?.order?.trade?.status ?: mutableListOf()

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        val context = context
        // 第一个状态值匹配的配置项决定显示文字，无对应语言文本时为空
        var statusText = ""
        for (config in statusItems) {
            if (item.status == config.value) {
                // "tc" and "en" choose their own translation. Any other language, including an
                // unknown one, uses zh_CN.
                statusText = when (LanguageConfig.language) {
                    "tc" -> config.trans?.tc
                    "en" -> config.trans?.en
                    else -> config.trans?.zh_CN
                } ?: ""
                break
            }
        }


        // A null or blank trade price shows "--". Deal and trade counts go through formatChange as
        // they are.
        holder.setText(R.id.Sl, CommonUtils.nonBlankOr(context,item.quote?.name))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(R.id.nm, (item.tradePrice?:"").takeIf { it.isNotBlank() } ?: "--")
            .setText(R.id.wl, CommonUtils.formatChange(item.dealNum))
            .setText(R.id.mm, CommonUtils.formatChange(item.tradeNum))
            .setVisible(R.id.ea,  holder.layoutPosition !=data.lastIndex)

        val tvName = holder.getView<TextView>(R.id.hm)
        val tvZt = holder.getView<TextView>(R.id.xl)
        // R.id.hm, held as tvName, receives the status text, not the stock name.
        tvName.text = statusText

        val tvTag = holder.getView<TextView>(R.id.Ya)
        CommonUtils.setMarketTag(tvTag, item.market)
        // Only direction 1 gets R.string.Ke in R.color.ia. Every other value, null included, gets
        // R.string.Fd in R.color.J9.
        if (item.direction==1){
            tvZt.text = CommonUtils.getString(context, R.string.Ke)
            tvZt.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        }else{
            tvZt.text = CommonUtils.getString(context, R.string.Fd)
            tvZt.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        }

        if (fromPage==1) {
            holder.setBackgroundColor(R.id.D8, CommonUtils.getSkinColor(context, R.color.f))
        }

    }
    /**
     * Any payload other than 200 leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: TradeRecordBean, payloads: List<Any>) {
        for (payload in payloads) {
            // 200: 只刷新股票名称
            if (payload == 200) {
                val context = context
                holder.setText(R.id.Sl, CommonUtils.nonBlankOr(context,item.quote?.name))
            }
        }
    }

}
