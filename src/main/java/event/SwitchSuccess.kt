/*
 * Declares no state; its type alone tells receivers what happened.
 */
package event

class SwitchSuccess
