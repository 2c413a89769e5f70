/*
 * Hides the OptionalEditActivity progress dialog when this suspending action is invoked.
 */
package activity

class DismissProgressAction(
    private val activity: OptionalEditActivity,
) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
