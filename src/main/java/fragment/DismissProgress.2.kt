package fragment

internal class DismissProgress(private val fragment: SimulateAssetFragment) {
    /**
     * Only closes the dialog; unlike DismissAndShowError, it does not refresh the asset info.
     */
    suspend fun invoke() {
        fragment.dismissProgressDialog()
    }
}
