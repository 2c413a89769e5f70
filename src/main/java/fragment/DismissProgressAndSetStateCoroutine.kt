package fragment

/**
 * Dismisses the dialog first, then sets fragment state 4.
 */
internal class DismissProgressAndSetStateCoroutine(private val fragment: TradeFragment2) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        fragment.setState(4)
    }
}
