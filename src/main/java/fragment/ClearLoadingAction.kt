package fragment

class ClearLoadingAction(
    private val fragment: MxTradeFragment
) {
    /**
     * Only sets mhasLoad to false; nothing else changes and nothing suspends.
     */
    suspend operator fun invoke() {
        fragment.mhasLoad = false
    }
}
