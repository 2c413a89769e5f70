/*
 * Carries one non-null String in no, fixed at construction.
 */
package event

class TrsCounterLoginSuccessEvent(val no: String)
