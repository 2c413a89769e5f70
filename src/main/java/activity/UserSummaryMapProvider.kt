/*
 * Factory that returns a new empty HashMap of String to Long on each call.
 */
package activity

internal val UserSummaryMapProvider: () -> HashMap<String, Long> = ::hashMapOf
