/*
 * Wraps one non-null business section, which must be supplied at construction.
 */
package bean

data class Systems(val business: Businesses)
