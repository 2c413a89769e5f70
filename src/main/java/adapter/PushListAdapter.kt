/*
 * Binds push-setting rows: a label taken from the message type, and a switch that is on only when
 * status equals 1.
 */
package adapter

import bean.PushSettingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.skinView.SkinSwitchButton

class PushListAdapter(data: MutableList<PushSettingBean>?) :
    BaseQuickAdapter<PushSettingBean, BaseViewHolder>(R.layout.item_push_list, data) {

    override fun convert(holder: BaseViewHolder, item: PushSettingBean) {

        holder.setText(R.id.push_type, CommonUtils.instance.getMessageTypeLabel(item.type))
        val switchButton = holder.getView<SkinSwitchButton>(R.id.push_switch)
        switchButton.isChecked = item.status == 1
    }

    /**
     * The library calls this overload when payloads are non-empty. Only an R.id.push_switch
     * payload re-syncs the switch from status, so the label stays as it is and other payloads
     * change nothing.
     */
    override fun convert(holder: BaseViewHolder, item: PushSettingBean, payloads: List<Any>) {
        payloads.forEach {
            if (it == R.id.push_switch) {
                val switchButton = holder.getView<SkinSwitchButton>(R.id.push_switch)
                switchButton.isChecked = (item.status == 1)
            }
        }
    }
}
