/*
 * Holds nullable in and out FundsLevelBean values; in is backticked because it is a Kotlin
 * keyword.
 */
package bean

data class DistBean(
    val `in`: FundsLevelBean?,
    val out: FundsLevelBean?
)
