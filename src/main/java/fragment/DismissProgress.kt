/*
 * Wraps the fragment's progress-dialog dismissal as a suspending callable object.
 */
package fragment

class DismissProgress(private val fragment: SimulateAssetFragment) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
