/*
 * Wraps a single nullable tip string as an immutable data value.
 */
package bean

data class CommonBean(val tip: String?)
