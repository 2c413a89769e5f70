/*
 * Carries one non-null marketType string, fixed when it is built.
 */
package event

class OptionRefreshEvent(val marketType: String)
