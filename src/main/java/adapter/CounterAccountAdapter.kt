/*
 * Lists counter account ids, shows empty text for a null id, and hides the divider only on the row
 * at layout position 0.
 */
package adapter

import bean.CounterBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class CounterAccountAdapter(data: MutableList<CounterBean>?) :
    BaseQuickAdapter<CounterBean, BaseViewHolder>(R.layout.item_counter_account, data) {

    override fun convert(helper: BaseViewHolder, item: CounterBean) {
        helper.setText(
            R.id.tv_account_id,
            item.accountId?:""
        )
            .setGone(R.id.view_divider,helper.layoutPosition == 0)
    }
}
