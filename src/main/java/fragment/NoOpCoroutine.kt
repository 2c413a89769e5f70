/*
 * Declares a suspending function that returns immediately and does nothing.
 */
package fragment

suspend fun NoOpCoroutine(){}
