/*
 * A suspend function with an empty body; calling it does nothing.
 */
package fragment

suspend fun emptyCoroutine() {
}
