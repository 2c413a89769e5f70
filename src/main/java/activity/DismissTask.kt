/*
 * Dismisses the progress dialog of the given SMSCodeActivity and does nothing else.
 */
package activity

internal class DismissTask(private val activity: SMSCodeActivity) {
    fun run() {
        activity.dismissProgressDialog()
    }
}
