/*
 * Pairs a value string with the isSupportTrade flag; both fields can be reassigned after
 * construction.
 */
package bean

data class AllowMarketType(var isSupportTrade: Boolean, var value: String)
