package activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.tbruyelle.rxpermissions3.Permission
import com.meldatro.R
import io.reactivex.rxjava3.functions.Consumer
import utils.CommonUtils
import utils.LogUtils

/**
 * Handles each rxpermissions result for the WebView file chooser. Any denial answers the pending
 * file-path callback, so the page is not left waiting.
 */
class PermissionResultHandler(private val activity: WebViewActivity) : Consumer<Permission> {

    override fun accept(permission: Permission) {
        when {
            permission.granted -> {
                LogUtils.log("TradeFragment,-----用户同意了" + permission.name)
            }
            permission.shouldShowRequestPermissionRationale -> {
                LogUtils.log("TradeFragment,-----用户拒绝了" + permission.name + "，没有选中『不再询问』")
                // An empty array answers the pending chooser request. The callback is then cleared
                // so it cannot be answered twice.
                WebViewActivity.getFilePathCallbackOf(activity)?.onReceiveValue(arrayOf<Uri>())
                WebViewActivity.setFilePathCallbackOf(activity, null)
            }
            else -> {
                LogUtils.log("TradeFragment,-----用户拒绝了" + permission.name + "，而且选中『不再询问』")
                WebViewActivity.getFilePathCallbackOf(activity)?.onReceiveValue(arrayOf<Uri>())
                WebViewActivity.setFilePathCallbackOf(activity, null)
                // With "don't ask again" chosen, no system prompt will appear, so this popup sends
                // the user to app settings.
                WebViewActivity.getPopWindowOf(activity).setCancelable(false)
                WebViewActivity.getPopWindowOf(activity).setText(
                    CommonUtils.getString(activity, R.string.permission_denied_tip),
                    R.id.tv_message
                )
                val show = WebViewActivity.getPopWindowOf(activity).getContentView().findViewById<View>(R.id.btn_open_settings)
                show.setOnClickListener { openAppSettings(activity, it) }
                WebViewActivity.getPopWindowOf(activity).show()
            }
        }
    }

    private fun openAppSettings(activity: WebViewActivity, view: View) {
        // Dismissed before leaving, so it is not still showing on return.
        WebViewActivity.getPopWindowOf(activity).dismiss()
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
        )
        activity.startActivity(intent)
    }
}
