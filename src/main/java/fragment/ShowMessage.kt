/*
 * Forwards the message to showToastMessage, which hands it to CommonUtils.logDebug.
 */
package fragment

suspend fun WarrantsFragment.showMessage(message: String) {
    showToastMessage(message)
}
