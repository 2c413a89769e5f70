/*
 * Closes the login activity's progress dialog when invoked.
 */
package activity

internal class DismissProgressAction(private val activity: LoginTRSCounterActivity) {

    operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
