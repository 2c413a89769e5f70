/*
 * Closes the login activity's progress dialog and does nothing else.
 */
package activity

fun LoginCounterDismissCoroutine(activity: LoginCounterActivity) {
    activity.dismissProgressDialog()
}
