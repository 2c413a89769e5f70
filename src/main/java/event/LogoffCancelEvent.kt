/*
 * Holds one read-only Int in ignore, passed in at construction.
 */
package event

class LogoffCancelEvent(val ignore: Int)
