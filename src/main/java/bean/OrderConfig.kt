/*
 * Holds one required Trades value, with no default, unlike the other beans here.
 */
package bean

data class OrderConfig(
	val trade : Trades
)
