/*
 * Carries one nullable String in no, fixed at construction.
 */
package event

class CounterAccountNoEvent(val no: String?)
