/*
 * Dismisses the fragment's progress dialog, then posts an OptionRefreshEvent with its marketType
 * to the default EventBus.
 */
package fragment

import event.OptionRefreshEvent
import org.greenrobot.eventbus.EventBus

class DismissProgressAndRefreshCoroutine(private val fragment: OptionFragment) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        EventBus.getDefault().post(OptionRefreshEvent(fragment.marketType))
    }
}
