/*
 * Calls dismissProgressDialog on the given SimulateFirmBargainActivity, usable from suspending
 * code.
 */
package activity

suspend fun SimulateFirmBargainActivity.DismissProgressCoroutine() {
    dismissProgressDialog()
}
