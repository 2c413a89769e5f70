/*
 * Suspending no-op that returns Unit, usable wherever an action is required.
 */
package fragment

suspend fun EmptySuspendAction() = Unit
