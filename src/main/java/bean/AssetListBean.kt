/*
 * Wraps a nullable list of AssetBean rows, so callers must handle null as well as empty.
 */
package bean

data class AssetListBean(
    var list: List<AssetBean>? = null,
)
