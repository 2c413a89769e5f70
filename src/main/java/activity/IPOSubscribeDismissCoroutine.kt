/*
 * Wraps the subscribe screen's progress-dialog dismissal in a suspending call.
 */
package activity

class IPOSubscribeDismissCoroutine(
    private val activity: IPOSubscribeActivity,
) {
    suspend fun run() {
        activity.dismissProgressDialog()
    }
}
