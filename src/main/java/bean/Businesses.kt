/*
 * Carries an optional currency list of ConfigItemBean<String> entries, so callers must handle
 * null.
 */
package bean

data class Businesses(
    val currency: List<ConfigItemBean<String>>?
)
