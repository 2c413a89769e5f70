/*
 * Suspendable wrapper that dismisses the progress dialog of an OptionalEditActivity.
 */
package activity

class DismissProgressCoroutine(
    private val activity: OptionalEditActivity
) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
