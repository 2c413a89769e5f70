package activity

/**
 * Closes the progress dialog of LoginCounterActivity.
 */
internal class LoginCounterDismissTask(
    private val activity: LoginCounterActivity,
) {
    /**
     * Only closes the dialog; it neither finishes nor navigates the activity.
     */
    suspend fun execute() {
        activity.dismissProgressDialog()
    }
}
