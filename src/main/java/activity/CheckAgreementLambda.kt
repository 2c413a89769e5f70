/*
 * Loads the splash configuration only when Hawk holds a positive agreementUpdateTime; with no
 * stored value it does nothing.
 */
package activity

import com.orhanobut.hawk.Hawk

internal class CheckAgreementLambda(
    private val activity: SplashActivity
) {
    suspend fun invoke() {
        if (Hawk.get("agreementUpdateTime", 0L) > 0) {
            activity.loadSplashConfig()
        }
    }
}
