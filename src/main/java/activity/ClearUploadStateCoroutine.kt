/*
 * Stops the pending progress ticks and puts the upload popup into its retry state.
 */
package activity

internal suspend fun LogActivity.ClearUploadStateCoroutine() {
    handler?.removeMessages(1)
    uploadPopWindow.showRetryState()
}
