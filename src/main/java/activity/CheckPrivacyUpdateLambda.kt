/*
 * Shows the privacy popup when the server's policy update is newer than the stored agreement time,
 * otherwise loads the splash configuration.
 */
package activity

import bean.HttpResult
import bean.SystemConfigBean
import com.orhanobut.hawk.Hawk

internal class CheckPrivacyUpdateLambda(
    private val result: HttpResult<SystemConfigBean>,
    private val activity: SplashActivity
) {
    suspend fun invoke() {
        val version = Hawk.get("agreementUpdateTime", 0L)
        val time = result.data?.user?.privacyPolicyUpdateTime ?: 0L
        // The server time is multiplied by 1000 before the comparison; when data or user is null,
        // time is 0, so a stored 0 gives 0 < 0, which is false, and the config loads.
        if ((version) < time * 1000) {
            // 显示弹窗
            activity.popWindow.showPopupWindow()
        } else {
            activity.loadSplashConfig()
        }
    }
}
