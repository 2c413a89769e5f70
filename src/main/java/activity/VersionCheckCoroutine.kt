/*
 * Compares the server's version with the installed app version. If the server's is newer, it shows
 * the update popup and calls checkIpoTime only once that popup is dismissed. Otherwise it calls
 * checkIpoTime at once.
 */
package activity

import bean.HttpResult
import bean.UpDataVBean
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.LogUtils

class VersionCheckCoroutine(private val result: HttpResult<UpDataVBean>, 
    private val activity: MainActivity) {
    
    fun run() {
        val version = result.data?.version ?: ""
        val appVersion = DeviceInfoUtils.getAppVersionName()
        // 有新版本时显示更新弹窗，弹窗关闭后再继续；否则直接继续
        if (CommonUtils.isVersionGreater(version, appVersion)) {
            LogUtils.logInfo("TradeFragment,have a new version")
            activity.updatePopWindow.showUpdateInfo(result.data)
            // Dismissing the popup continues the flow, so checkIpoTime runs after the user closes
            // the update prompt.
            activity.updatePopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    activity.checkIpoTime()
                }
            })
            // Avoids calling showPopupWindow on a popup that is already visible.
            if (!activity.updatePopWindow.isShowing()) {
                activity.updatePopWindow.showPopupWindow()
            }
        } else {
            activity.checkIpoTime()
        }
    }
}
