/*
 * Lists login devices, marking the row whose deviceId equals UserCache.getDeviceToken() as the
 * current device and showing the last login time for every other row.
 */
package adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.TextView
import app.UserCache
import bean.DeviceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.R.id.C3
import com.meldatro.R.id.kc
import utils.CommonUtils.getString
import utils.DateUtil

/**
 * 设备适配器
 */
class DeviceAdapter(data: MutableList<DeviceBean>?) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.U3, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        val deviceNameTextView = holder.getView<TextView>(kc)
        val loginTimeTextView = holder.getView<TextView>(C3)
        // The current device gets the p0 string appended to its name, the F4 label before its
        // model and the sg start drawable. Other rows explicitly clear that drawable, so a
        // recycled holder cannot carry it over from a current-device row.
        if (item.deviceId == UserCache.getDeviceToken()) {
            val itemDeviceName = item.deviceName ?: ""
            // A blank or null deviceName falls back to the fr string, and the result is
            // percent-decoded with Uri.decode.
            val currentDeviceName = if (itemDeviceName.isBlank()) getString(context, R.string.fr) else itemDeviceName
            deviceNameTextView.text = Uri.decode(currentDeviceName + getString(context, R.string.p0))
            loginTimeTextView.text = getString(context, R.string.F4) + "  " + item.deviceModel
            loginTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sg, 0, 0, 0)
        } else {
            val itemDeviceName = item.deviceName ?: ""
            val currentDeviceName = if (itemDeviceName.isBlank()) getString(context, R.string.fr) else itemDeviceName
            deviceNameTextView.text = Uri.decode(currentDeviceName)
            // lastLoginTime is scaled by 1000 before formatting, so 60 becomes 60000 milliseconds.
            val loginTime = DateUtil.formatDefault(item.lastLoginTime * 1000L, "yyyy-MM-dd HH:mm")
            val deviceModel = item.deviceModel
            loginTimeTextView.text = "$loginTime  $deviceModel"
            loginTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
