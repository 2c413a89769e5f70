/*
 * Binds IPO rows with the market tag, name, symbol, minimum amount with currency, and closing
 * date. Unlike the other IPO adapters here, it has no load-more module.
 */
package adapter

import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import utils.DateUtil
import kotlin.math.max

class IPOTodaySubAdapter(data: MutableList<IPOBean>?) :
    BaseQuickAdapter<IPOBean, BaseViewHolder>(
        R.layout.t4,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: IPOBean) {
        CommonUtils.setMarketTag(helper.getView(R.id.Ya), item.market)
        // R.id.Sn is shown only on the last row of the data list, for example row 2 of 3.
        if (helper.layoutPosition == data.size - 1) {
            helper.setGone(R.id.Sn, false)
        } else {
            helper.setGone(R.id.Sn, true)
        }
        // The later of the cash and finance end times, in seconds, is multiplied by 1000 before
        // the date is formatted.
        val endTime = max(item.cashEndTime, item.financeEndTime)
        helper.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.xe, ": ${CommonUtils.formatThousands((item.minAmount?.takeIf { it.isNotBlank() } ?: "0.0").toDouble())} ${item.currency}")
            .setText(R.id.mj, item.symbol ?: "")
            .setText(
                R.id.A3,
                ": ${DateUtil.formatDefault(endTime * 1000, "yyyy-MM-dd")}"
            )
    }
}
