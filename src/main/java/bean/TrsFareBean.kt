/*
 * Carries one trade fare amount as a non-null Double.
 */
package bean

data class TrsFareBean(
    val tradeFare: Double,
)
