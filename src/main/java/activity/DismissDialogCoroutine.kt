/*
 * Closes the bargain activity's progress dialog; it never suspends itself.
 */
package activity

suspend fun dismissDialogCoroutine(activity: TrsFirmBargainActivity) {
    activity.dismissProgressDialog()
}
