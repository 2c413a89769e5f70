/*
 * Has no fields; IPOListFragment posts it when its list request returns 402.
 */
package event

class CounterLogoutEvent
