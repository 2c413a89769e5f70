package activity

/**
 * Dismisses the progress dialog of the activity.
 */
internal fun DismissProgressCoroutine(activity: TrsFirmBargainActivity) {
    // Only closes the dialog, with no message or reload.
    activity.dismissProgressDialog()
}
