/*
 * Shows each log file's last-modified date as month-day, appends the R.string.db text in
 * parentheses when that time falls on the current day in the device time zone, and applies the
 * bean's selection state.
 */
package adapter

import android.annotation.SuppressLint
import bean.LogInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil
import views.skinView.SkinTextView
import java.util.TimeZone

class LogDateAdapter(data: MutableList<LogInfoBean>?) : BaseQuickAdapter<LogInfoBean, BaseViewHolder>(R.layout.e4, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LogInfoBean) {
        val txtDate = holder.getView<SkinTextView>(R.id.Sk)
        if (item.file != null) {
            val day = DateUtil.isSameDayInZone(item.file.lastModified(), System.currentTimeMillis(), TimeZone.getDefault())
            if (day) {
                txtDate.text = DateUtil.format(item.file.lastModified(), "MM-dd") + " (" + CommonUtils.getString(context, R.string.db)+")"
            } else {
                txtDate.text = DateUtil.format(item.file.lastModified(), "MM-dd")
            }
        }else{
            // A bean without a file shows a fixed placeholder instead of a date.
            txtDate.text = "no exists"
        }

        // Runs in both branches, so a recycled row always takes this item's selection state.
        txtDate.setSelect(item.isSelect)

    }
}
