/*
 * Carries a non-null marketType string and an Int type, both read-only.
 */
package event

class OptionStyleEvent(val marketType: String, val type: Int)
