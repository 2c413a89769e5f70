/*
 * Binds trade records for a paged list that supports load-more. Each record's numeric status and
 * price type codes are turned into text through getStatusName. That function searches the
 * order.trade lists from AppConfig.getBasicData and returns the translation for the current
 * language. The shown name depends on the adapter's type. The direction label's text and colour
 * depend on item.direction.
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
import utils.DateUtil

/**
 * @param type 为 0 时显示记录自身名称，否则显示证券信息中的名称
 */
class TradeRecordAdapter(data: MutableList<TradeRecordBean>?, val type: Int = 0) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(
    R.layout.W5,
    data
), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        val textView = holder.getView<TextView>(R.id.G6)
        CommonUtils.instance.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        // A dealTime of 0 means there is no deal time, so tradeTime is used instead. The chosen
        // value is multiplied by 1000 for formatting, so both are treated as seconds.
        val time = if (item.dealTime == 0L) item.tradeTime else item.dealTime
        // If basic data, order or trade is null, the list is empty and getStatusName returns "".
        val tradeStatusList =
            AppConfig.getBasicData()?.order?.trade?.status ?: mutableListOf()
        val tradeStatusDesc = getStatusName(tradeStatusList, item.status)

        val priceTypeList =
            AppConfig.getBasicData()?.order?.trade?.priceType ?: mutableListOf()
        val priceTypeName = getStatusName(priceTypeList, item.priceType)

        val name: String
        // Type 0 shows the record's own name through nonBlankOr. Any other type shows
        // securityInfo.name and writes it back into item.name, which changes the adapter's data.
        if (type==0){
            name = CommonUtils.instance.nonBlankOr(context,item.name?:"")
        }else{
            name = item.securityInfo?.name?:""
            item.name = name
        }
        holder.setText(R.id.kc, name)
            .setText(R.id.mj, item.symbol)
            .setText(
                R.id.kd, priceTypeName
            )
            .setText(R.id.xe, if ((item.dealPrice?:"").isBlank()) "--" else item.dealPrice?:"" )
            .setText(R.id.Qc, CommonUtils.instance.formatChange(if (item.dealNum > 0) item.dealNum else item.tradeNum))
            .setText(R.id.Di, tradeStatusDesc)
            .setText(R.id.A3, DateUtil.formatDefault(time * 1000, "yyyy-MM-dd"))
        // Only direction 1 gets string Ke and colour ia. Every other value, not just one opposite
        // code, gets Fd and J9.
        if (item.direction == 1) {
            textView.setText(CommonUtils.getString(context, R.string.Ke))
            textView.setTextColor(
                CommonUtils.getSkinColor(
                    context,
                    R.color.ia
                )
            )
        } else {
            textView.setText(CommonUtils.getString(context, R.string.Fd))
            textView.setTextColor(
                CommonUtils.getSkinColor(
                    context,
                    R.color.J9
                )
            )
        }


    }

    /**
     * Returns the translation of the first item whose value equals status. Code "tc" picks tc,
     * "en" picks en, and any other language code picks zh_CN. A missing trans or field yields "",
     * and so does a status with no match.
     */
    private fun getStatusName(
        items: List<ConfigItemBean<Int>>,
        status: Int
    ): String {
        items.forEach {
            if (status == it.value) {
                return when (LanguageConfig.getLanguage()) {
                    "tc" -> it.trans?.tc ?: ""

                    "en" -> it.trans?.en ?: ""

                    else -> it.trans?.zh_CN ?: ""
                }
            }

        }
        return ""

    }
}
