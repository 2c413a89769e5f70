/*
 * Has no fields; IPOListFragment reloads its list from page one on receiving it.
 */
package event

class IPOSubSuccessEvent
