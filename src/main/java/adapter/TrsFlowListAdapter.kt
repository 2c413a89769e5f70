/*
 * Binds asset flow rows for a paged list that supports load-more. Each row shows a ledger type
 * name from fromType, an asset label from type, the creation date, and the changed amount with an
 * HKD suffix.
 */
package adapter

import bean.AssetFlowBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import utils.DateUtil
import utils.FormatUtils

/**
 * @Description 交易流水
 */
class TrsFlowListAdapter(data: MutableList<AssetFlowBean>?, val type: Int=0) :
    BaseQuickAdapter<AssetFlowBean, BaseViewHolder>(
        R.layout.Y5,
        data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AssetFlowBean) {

        // createTime is multiplied by 1000 before formatting, so it is taken as seconds. updateNum
        // goes through formatChange, and " HKD" is appended whatever the item's type.
        holder
            .setText(
                R.id.Nk,
                FormatUtils.getLedgerTypeName(item.fromType)
            )
            .setText(
                R.id.Ok,
                FormatUtils.getAssetLabel(item.type)
            )
            .setText(
                R.id.Mk,
                DateUtil.formatDefault(item.createTime * 1000, "yyyy-MM-dd")
            )
            .setText(
                R.id.Pk,
                CommonUtils.instance
                    .formatChange(item.updateNum) + " HKD"
            )
    }
}
