/*
 * Has no fields or methods, so only its type carries meaning.
 */
package event

class SimulateShareEvent
