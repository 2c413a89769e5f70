package fragment

class ClearLoadingAction(
    private val fragment: MxTradeFragment
) {
    /**
     * Only sets pendingRefresh to false; nothing else changes and nothing suspends.
     */
    suspend operator fun invoke() {
        fragment.pendingRefresh = false
    }
}
