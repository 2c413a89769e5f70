/*
 * Declares no fields or methods; its type alone is the signal.
 */
package event

class CounterLoginSuccessEvent
