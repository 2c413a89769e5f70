/*
 * Binds account-type rows: name, status text and description, a background chosen by type, and an
 * action view whose visibility, enabled state and label follow the status.
 */
package adapter

import android.widget.RelativeLayout
import bean.AccountTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class AccountTypeAdapter(data: MutableList<AccountTypeBean>?) :
    BaseQuickAdapter<AccountTypeBean, BaseViewHolder>(R.layout.k6, data) {
    override fun convert(holder: BaseViewHolder, item: AccountTypeBean) {
        holder.setText(R.id.Iq, item.name)
            .setText(R.id.Nm, item.statusStr)
            .setText(R.id.U3, item.desc)
        val itemLayout: RelativeLayout = holder.getView(R.id.t0)
        // Type 2 gets one background, and every other type, null-free or not, gets the other.
        if (item.type == 2) {
            itemLayout.setBackgroundResource(R.mipmap.s7)
        } else {
            itemLayout.setBackgroundResource(R.mipmap.H)
        }
        // Status 1 or 2 removes the action view from layout entirely.
        if (item.status == 1 || item.status == 2) {
            holder.setGone(R.id.Lg, true)
        } else {
            holder.setGone(R.id.Lg, false)
            // Status 0 makes the view clickable with label xc. Any other status not handled above,
            // such as 3 or -1, shows it disabled with label cm.
            if (item.status == 0) {
                holder.setEnabled(R.id.Lg, true)
                holder.setText(
                    R.id.Lg,
                    CommonUtils.getString(
                        context,
                        R.string.xc
                    )
                )
            } else {
                holder.setEnabled(R.id.Lg, false)
                holder.setText(
                    R.id.Lg,
                    CommonUtils.getString(
                        context,
                        R.string.cm
                    )
                )
            }
        }
    }

}
