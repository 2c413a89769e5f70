/*
 * Carries three non-null String amounts; any numeric parsing falls to callers.
 */
package bean

data class FareInfoBean(
    val commission: String,
    val charge: String,
    val other: String
)
