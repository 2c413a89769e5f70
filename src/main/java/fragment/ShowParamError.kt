/*
 * Reports a parameter error through showToastMessage with fixed text.
 */
package fragment

suspend fun WarrantsFragment.showParamError() {
    showToastMessage("param error")
}
