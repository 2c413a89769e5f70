/*
 * Handles each RxPermissions result for a WebViewActivity. A grant is only logged; any denial
 * answers the activity's pending filePathCallback with an empty Uri array and then nulls it. A
 * denial where the user asked never to be asked again also shows the activity's defPopWindow with
 * a tip whose button opens the app's settings.
 */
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

class PermissionResultHandler(private val activity: WebViewActivity) : Consumer<Permission> {

    override fun accept(permission: Permission) {
        when {
            permission.granted -> {
                LogUtils.log("TradeFragment,-----用户同意了" + permission.name)
            }
            // Denied, but the system may still ask again, so no settings prompt is shown.
            permission.shouldShowRequestPermissionRationale -> {
                LogUtils.log("TradeFragment,-----用户拒绝了" + permission.name + "，没有选中『不再询问』")
                activity.filePathCallback?.onReceiveValue(arrayOf<Uri>())
                activity.filePathCallback = null
            }
            else -> {
                LogUtils.log("TradeFragment,-----用户拒绝了" + permission.name + "，而且选中『不再询问』")
                activity.filePathCallback?.onReceiveValue(arrayOf<Uri>())
                activity.filePathCallback = null
                // Outside taps are disabled for this tip; the settings button dismisses it before
                // leaving.
                activity.defPopWindow.setOutSideDismiss(false)
                activity.defPopWindow.setText(
                    CommonUtils.getString(activity, R.string.permission_denied_tip),
                    R.id.Yj
                )
                val show = activity.defPopWindow.getContentView().findViewById<View>(R.id.P2)
                show.setOnClickListener { openAppSettings(activity, it) }
                activity.defPopWindow.showPopupWindow()
            }
        }
    }

    private fun openAppSettings(activity: WebViewActivity, view: View) {
        activity.defPopWindow.dismiss()
        // The "package" URI built from this app's package name opens this app's own details page
        // in system settings.
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
        )
        activity.startActivity(intent)
    }
}
