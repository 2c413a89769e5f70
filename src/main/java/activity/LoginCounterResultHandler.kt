package activity

import app.UserCache
import com.orhanobut.hawk.Hawk
import utils.ActivityUtils

/**
 * Dismisses the progress dialog, stores the login time and then either
 * returns to the main screen (codes 401/402) or closes the activity.
 */
internal class LoginCounterResultHandler(
    private val activity: LoginCounterActivity,
) {
    suspend fun execute() {
        activity.dismissProgressDialog()
        // The login time is saved for every fast-login counter value except 2.
        if (UserCache.getFastLoginCounter() != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }
        activity.finishLoginSuccess()
        // Only codes 401 and 402 go to MainActivity; all others just finish.
        if (activity.backCode == 401 || activity.backCode == 402) {
            ActivityUtils.backToActivity(MainActivity::class.java)
        } else {
            activity.finish()
        }
    }
}
