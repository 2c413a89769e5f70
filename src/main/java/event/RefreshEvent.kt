/*
 * Declares nothing, so an instance means only that it was sent.
 */
package event

class RefreshEvent
