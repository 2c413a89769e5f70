/*
 * Asks the given OptionalEditActivity to dismiss its progress dialog.
 */
package activity

fun DismissProgressDialog(activity: OptionalEditActivity) {
    activity.dismissProgressDialog()
}
