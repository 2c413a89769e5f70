package fragment

/**
 * Dismisses the dialog first, then logs out the TRS account (type 4) and shows the account list.
 */
internal class DismissProgressAndSetStateCoroutine(private val fragment: TradeFragment2) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        fragment.logoutByType(4)
    }
}
