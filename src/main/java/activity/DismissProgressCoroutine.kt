package activity

/**
 * Suspending wrapper that runs dismissProgressDialog on whichever dispatcher invokes it.
 */
class DismissProgressCoroutine(private val activity: CommissionActivity) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
