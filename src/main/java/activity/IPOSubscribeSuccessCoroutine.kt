/*
 * Finishes a successful subscription by hiding the progress dialog, logging the success text, and
 * posting an event. It then opens the record list.
 */
package activity

import com.meldatro.R
import event.IPOSubSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.AppUtils

class IPOSubscribeSuccessCoroutine(
    private val activity: IPOSubscribeActivity,
) {
    suspend fun run() {
        activity.dismissProgressDialog()
        AppUtils.logDebug(AppUtils.getString(activity, R.string.ipo_subscribe_success))
        EventBus.getDefault().post(IPOSubSuccessEvent())
        activity.baseStartActivity(IPORecordListActivity::class.java, null, true)
    }
}
