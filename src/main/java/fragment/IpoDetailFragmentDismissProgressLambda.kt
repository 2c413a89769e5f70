/*
 * Hides the fragment's progress dialog when called from a coroutine.
 */
package fragment

internal suspend fun IpoDetailFragment.DismissProgressLambda() {
    dismissProgressDialog()
}
