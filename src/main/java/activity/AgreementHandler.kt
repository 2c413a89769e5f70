/*
 * Handles the two answers from the splash agreement pop-up. Confirming stores the acceptance time,
 * registers the device identifier, reports consent to UMeng and saves the device token, then has
 * the activity load its splash config; cancelling finishes the activity.
 */
package activity

import app.MyApplication
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.orhanobut.hawk.Hawk
import com.umeng.commonsdk.UMConfigure
import popWindow.SplashPopWindow
import utils.DeviceInfoUtils

class AgreementHandler(
    private val window: SplashPopWindow,
    private val activity: SplashActivity
) : SplashPopWindow.SplashCallback {

    override fun onConfirm() {
        window.dismiss()
        Hawk.put("agreementUpdateTime", System.currentTimeMillis())
        DeviceIdentifier.register(MyApplication.instance)
        UMConfigure.submitPolicyGrantResult(activity, true)
        DeviceInfoUtils.saveDeviceToken()
        activity.loadSplashConfig()
    }

    override fun cancel() {
        window.dismiss()
        activity.finish()
    }
}
