/*
 * Binds SplitsRecordBean.ListBean records into the d4 layout through SevenTextBinding: a type
 * label chosen from item.type, a formatted deal time, and the scheme, counts and prices as plain
 * text.
 */
package adapter

import bean.SplitsRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.meldatro.R
import com.meldatro.R.id.Hj
import com.meldatro.R.id.U3
import com.meldatro.R.id.g2
import com.meldatro.R.id.h2
import com.meldatro.R.id.i2
import com.meldatro.R.id.j2
import com.meldatro.databinding.SevenTextBinding
import utils.CommonUtils.getString
import utils.DateUtil

class FhpxListAdapter(data: MutableList<SplitsRecordBean.ListBean>?) :
    BaseQuickAdapter<SplitsRecordBean.ListBean, BaseDataBindingHolder<SevenTextBinding>>(R.layout.d4, data) {
    override fun convert(holder: BaseDataBindingHolder<SevenTextBinding>, item: SplitsRecordBean.ListBean) {
        // dataBinding is force-unwrapped, so the holder must carry a SevenTextBinding or the bind
        // throws.
        holder.dataBinding!!.run {
            // Types 1, 2 and 3 map to the K1, z8 and Ql strings; any other value shows iA.
            when (item.type) {
                1 -> textView7.text = getString(context, R.string.K1)
                2 -> textView7.text = getString(context, R.string.z8)
                3 -> textView7.text = getString(context, R.string.Ql)
                else -> textView7.text = getString(context, R.string.iA)
            }
            // dealTime is turned into milliseconds by appending "000" to its text and then parsing
            // it, so 12 becomes 12000.
            holder.setText(Hj, DateUtil.formatDefault("${item.dealTime}000".toLong(), "yyyy-MM-dd HH:mm"))
                .setText(U3, item.scheme)
                .setText(g2, item.registerNum)
                .setText(h2, item.paymentNum)
                .setText(i2, item.registerPrice)
                .setText(j2, item.paymentPrice)
        }
    }
}
