/*
 * Binds IPO subscription record rows: name, market tag, a status label from the ipoSubStatus
 * config, code, applied quantity and amount, publish date and separator, then a status colour
 * chosen by status code. The separator follows each item's isShowBottomLine flag rather than its
 * position. The payload convert reapplies only that flag when notified with R.id.view_bottom_line.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.SubscribeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

class SubscribeRecordAdapter(
    data: MutableList<SubscribeRecordBean>?
) : BaseQuickAdapter<SubscribeRecordBean, BaseViewHolder>(R.layout.POS_SUBSCRIBERECORD_ITEM, data), LoadMoreModule {

    // IPO认购状态列表配置项
    private val ipoSubStatusList: List<ConfigItemBean<Int>> =
        AppConfig.basicData?.order?.trade?.ipoSubStatus ?: ArrayList()

    override fun convert(holder: BaseViewHolder, item: SubscribeRecordBean) {
        val tvSecName = holder.getView<TextView>(R.id.tv_sec_name)
        val tvOrderStatus = holder.getView<TextView>(R.id.tv_subscribe_status)
        //股票名称
        tvSecName.text = CommonUtils.instance.nonBlankOr(context, item.name ?: "")
        CommonUtils.instance.setMarketTag(holder.getView<TextView>(R.id.tv_market_tag), item.market)
        //状态
        var statusText = ""
        // First-match lookup on status value, with the label in the current language: "tc" and
        // "en" use their own translation and anything else uses zh_CN. No match or a missing
        // translation leaves the label empty.
        if (ipoSubStatusList.isNotEmpty()) {
            val size = ipoSubStatusList.size
            var i = 0
            while (i < size) {
                if (item.status == ipoSubStatusList[i].value) {
                    statusText = when (LanguageConfig.language) {
                        "tc" -> ipoSubStatusList[i].trans?.tc
                        "en" -> ipoSubStatusList[i].trans?.en
                        else -> ipoSubStatusList[i].trans?.zh_CN
                    } ?: ""
                    break
                }
                i++
            }
        }

        tvOrderStatus.text = statusText

        // publishTime is in seconds and is multiplied by 1000 before formatting, so 1700000000
        // becomes 1700000000000 ms. A time of 0 shows "--" instead of a date.
        holder.setText(R.id.tv_stock_code, item.symbol) //股票代码
            .setText(R.id.tv_apply_num, CommonUtils.instance.formatGroupedInt(
                item.applyNum
            )) //委托数量
            .setText(R.id.tv_apply_amount, CommonUtils.instance.formatThousands(item.applyAmount)) //委托金额
            .setText(R.id.tv_publish_time,
                if (item.publishTime == 0L) "--" else DateUtil.formatDefault(item.publishTime*1000,"yyyy-MM-dd")
            )
            .setGone(R.id.view_bottom_line, !item.isShowBottomLine) //分割线

        // The colour depends on the status code alone, not on the label found above. 1 uses the
        // skin's secondary colour, 2 and 10 and also 8 and 9 use fixed colours from getColor
        // rather than the skin, and every other code uses the primary colour.
        when (item.status) {
            1 -> {
                tvOrderStatus.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
            }

            2, 10 -> {
                tvOrderStatus.setTextColor(CommonUtils.getColor(context, R.color.status_color_highlight))
            }

            8, 9 -> {
                tvOrderStatus.setTextColor(CommonUtils.getColor(context, R.color.status_color_accent))
            }
            else -> {
                tvOrderStatus.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeRecordBean, payloads: List<Any>) {
        for (payload in payloads) {
            // Only the separator is touched. Updating isShowBottomLine and notifying with this id
            // avoids rebinding the rest of the row.
            if (payload == R.id.view_bottom_line) {
                //分割线
                holder.setGone(R.id.view_bottom_line, !item.isShowBottomLine)
            }
        }
    }
}
