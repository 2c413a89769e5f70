/*
 * Tells the warrants list in the activity's binding that it failed.
 */
package activity

internal suspend fun WarrantsCenterActivity.notifyFailure() {
    getBindingView().warrantsList.onFail()
}
