package fragment

internal class DismissProgressCoroutine(private val fragment: OptionFragment) {

    /**
     * Hides the fragment's progress dialog. It never suspends itself.
     */
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
