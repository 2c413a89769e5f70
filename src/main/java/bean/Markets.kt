/*
 * Carries market status options as a nullable list of Int-valued ConfigItemBean entries.
 */
package bean

data class Markets(
    val marketStatus: List<ConfigItemBean<Int>>?
)
