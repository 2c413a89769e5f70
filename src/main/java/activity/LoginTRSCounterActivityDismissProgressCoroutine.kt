/*
 * Hides the login activity's progress dialog and does nothing else.
 */
package activity

suspend fun DismissProgressCoroutine(activity: LoginTRSCounterActivity) {
    activity.dismissProgressDialog()
}
