/*
 * Holds one account's asset, balance, profit and market-value figures, with most numbers
 * defaulting to zero.
 */
package bean

/**
 * Only ablePower can be reassigned; currency and type have no defaults, so every caller must pass
 * them.
 */
data class AccountAssetBean(
    val assetType: Int = 0,
    val clientId: String? = null,
    val totalAsset: Double = 0.0,
    val enableBalance: Double = 0.0,
    val frozenBalance: Double = 0.0,
    var ablePower: String? = null,
    val financeAmount: Double = 0.0,
    val loanLimit: Double = 0.0,
    val totalMarketValue: Double = 0.0,
    val totalProfit: Double = 0.0,
    val totalProfitRate: Double = 0.0,
    val currency: String?,
    val type: String?,
)
