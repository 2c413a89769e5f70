package fragment

/**
 * Only closes the fragment's progress dialog and posts no refresh event.
 */
class DismissProgressCoroutine(private val fragment: OptionFragment) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
