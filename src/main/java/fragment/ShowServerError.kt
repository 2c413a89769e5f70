/*
 * Reports a server error through showToastMessage with fixed text.
 */
package fragment

suspend fun WarrantsFragment.showServerError() {
    showToastMessage("server error")
}
