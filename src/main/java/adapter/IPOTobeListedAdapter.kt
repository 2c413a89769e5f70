/*
 * Binds IPOs waiting to list. Each row shows the market tag, name, symbol, and the price or price
 * range followed by the currency. It also shows the listing date, from listingTime in seconds, and
 * a PingTextView badge shown only when isSupportGrey is set.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import utils.DateUtil
import views.PingTextView

class IPOTobeListedAdapter(data: MutableList<IPOBean>?) :
    BaseQuickAdapter<IPOBean, BaseViewHolder>(
        R.layout.U5,
        data
    ), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: IPOBean) {
        val tvGrey = helper.getView<PingTextView>(R.id.y3)
        CommonUtils.setMarketTag(helper.getView(R.id.Ya), item.market)
        // R.id.ea and R.id.qk show only on the row at layout position 0, and R.id.O0 only at
        // position data.size - 1. With 5 items, these are rows 0 and 4.
        helper.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(
                R.id.Y8,
                (if (item.minPrice == item.maxPrice) {
                    "${item.maxPrice}"
                } else {
                    "${item.minPrice}~${item.maxPrice}"
                }) + " ${item.currency}"
            )
            .setText(
                R.id.ri,
                DateUtil.formatDefault((item.listingTime) * 1000, "yyyy-MM-dd"),
            )
            .setGone(R.id.ea, helper.layoutPosition != 0)
            .setGone(R.id.qk, helper.layoutPosition != 0)
            .setGone(R.id.O0, helper.layoutPosition != data.size - 1)

        // 是否显示暗盘
        if (item.isSupportGrey) {
            tvGrey.visibility = View.VISIBLE
        } else {
            tvGrey.visibility = View.GONE
        }
    }
}
