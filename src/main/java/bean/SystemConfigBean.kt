/*
 * Bundles four nullable config sections, so callers must handle any section being null.
 */
package bean

data class SystemConfigBean(
    var info: Info?,
    var market: Market?,
    var user: User?,
    var order: Order?
)
