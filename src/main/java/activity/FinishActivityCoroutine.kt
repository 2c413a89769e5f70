/*
 * Dismisses the activity's progress dialog first, then finishes the activity.
 */
package activity

class FinishActivityCoroutine(
    private val activity: OptionalEditActivity
) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
        activity.finish()
    }
}
