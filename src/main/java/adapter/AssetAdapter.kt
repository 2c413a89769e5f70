/*
 * Lists each asset's currency code next to its enable balance, formatted through
 * CommonUtils.formatThousands.
 */
package adapter

import bean.AssetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class AssetAdapter(data: MutableList<AssetBean>) :
    BaseQuickAdapter<AssetBean, BaseViewHolder>(R.layout.A3, data) {
    override fun convert(holder: BaseViewHolder, item: AssetBean) {
        holder.setText(R.id.ul, item.currency)
            .setText(R.id.dl, CommonUtils.formatThousands(item.enableBalance))
    }
}
