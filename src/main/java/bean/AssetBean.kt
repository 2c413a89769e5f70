/*
 * Holds one account's balance; currency has no default, so it must be passed.
 */
package bean

data class AssetBean(
    //账户类型
    val assetType: Int = 0,
    val clientId: String = "",
    val enableBalance: Double = 0.0,
    val currency: String,
)
