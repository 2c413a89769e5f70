/*
 * Pairs an AccountAssetBean summary with a PositionBean list; either may be null.
 */
package bean

data class SecuritiesAccountBean(
    val assetSummary: AccountAssetBean?,
    val positionList:MutableList<PositionBean>?
)
