/*
 * Binds stock search results as rows of market tag, quote name and symbol, with nonBlankOr
 * supplying the shown name from the quote's name, which may be null.
 */
package adapter

import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import android.widget.TextView

class LsSearchListAdapter(list: MutableList<StockBaseBean>?) : BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.z4, list){

    override fun convert(holder: BaseViewHolder, item: StockBaseBean) {
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name))
        holder.setText(R.id.mj, item.symbol)

    }

    /**
     * Payload 200 rewrites only the name from item.quote; tag and symbol keep their earlier
     * binding, and any other payload is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: StockBaseBean, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                200 -> {
                    holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name))

                }
            }
        }
    }
}
