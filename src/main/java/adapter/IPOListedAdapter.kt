/*
 * Binds IPOBean rows for a paged list with load-more support. Each row shows the market tag, name,
 * symbol and issue price, plus a latest price coloured against the issue price. A full bind goes
 * through the two-argument convert. Partial refreshes sent with a payload go through the
 * three-argument convert. It repeats the name, price and colour steps, so payload 200 updates them
 * without rebinding the rest of the row.
 */
package adapter

import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import views.DinTextView

class IPOListedAdapter(data: MutableList<IPOBean>?) :
    BaseQuickAdapter<IPOBean, BaseViewHolder>(
        R.layout.y4,
        data
    ), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: IPOBean) {
        CommonUtils.setMarketTag(helper.getView(R.id.Ya), item.market)
        val latestPrice = item.quote?.latestPrice ?: 0.0
        val issuePrice = (item.issuePrice?.takeIf { it.isNotBlank() } ?: "0.0").toDouble()
        // R.id.ea and R.id.qk are visible only on the row at layout position 0. R.id.O0 follows
        // the item's isShowBottom flag.
        helper.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name ?: item.name ?: ""))
            .setText(R.id.mj,   item.symbol?.takeIf { it.isNotBlank() } ?: "--")
            .setText(R.id.J6,   item.issuePrice?.takeIf { it.isNotBlank() } ?: "--")
            .setGone(R.id.ea, helper.layoutPosition != 0)
            .setGone(R.id.qk, helper.layoutPosition != 0)
            .setGone(R.id.O0, !item.isShowBottom)

        val view = helper.getView<DinTextView>(R.id.Qo)
        view.text = CommonUtils.formatOrDash(latestPrice, item.quote?.precision ?: 3)
        // Colour needs a quote. With latest 12.5 over issue 10.0 the getSkinColor colour ia is
        // used, below it J9, and equal prices get v5. Without a quote the latest price is taken as
        // 0.0 with precision 3, and the colour is v5.
        item.quote?.let { q ->
            if (latestPrice > issuePrice) {
                view.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            } else if (latestPrice < issuePrice) {
                view.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            } else {
                view.setTextColor(CommonUtils.getColor(context, R.color.v5))
            }
        } ?: view.setTextColor(CommonUtils.getColor(context, R.color.v5))
    }

    /**
     * Payload R.id.O0 toggles just the bottom view. Payload 200 refreshes name, price and
     * colour. Any other payload is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: IPOBean, payloads: List<Any>) {
        // Every payload in the list is applied in order, so one refresh can carry both R.id.O0 and
        // 200.
        for (payload in payloads) {
            when (payload) {
                R.id.O0 -> {
                    holder.setGone(R.id.O0, !item.isShowBottom)
                }
                200 -> {
                    val latestPrice = item.quote?.latestPrice ?: 0.0
                    val issuePrice = (item.issuePrice?.takeIf { it.isNotBlank() } ?: "0.0").toDouble()
                    holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name ?: item.name ?: ""))
                    val view = holder.getView<DinTextView>(R.id.Qo)
                    view.text = CommonUtils.formatOrDash(latestPrice, item.quote?.precision ?: 3)
                    item.quote?.let { q ->
                        if (latestPrice > issuePrice) {
                            view.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        } else if (latestPrice < issuePrice) {
                            view.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        } else {
                            view.setTextColor(CommonUtils.getColor(context, R.color.v5))
                        }
                    } ?: view.setTextColor(CommonUtils.getColor(context, R.color.v5))
                }
            }
        }
    }
}
