/*
 * Suspend wrapper that hides the bargain activity's progress dialog.
 */
package activity

internal suspend fun TrsFirmBargainActivity.DismissProgress() {
    dismissProgressDialog()
}
