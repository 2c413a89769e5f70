package fragment

/**
 * Only dismisses the dialog and leaves fragment state unchanged.
 */
internal class DismissProgressCoroutine(private val fragment: TradeFragment2) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
