/*
 * Serializable asset snapshot, built from constructor values, whose profit and market value fields
 * start at zero and are filled in afterwards.
 */
package bean

import java.io.Serializable

data class SimulateAssetInfoBean(
    val totalAsset: Double = 0.0,//总资产
    val availableAsset: Double = 0.0,//可用余额
    val freezeBalance: Double = 0.0,//冻结余额
    val availableDraw: Double = 0.0,//可提金额
    val prevTotalAsset: Double = 0.0,//昨日总资产
    val assetId: Int = 0,
    val currency: String?,
    val type: String?,
    val matchId: Int = 0,//赛事ID
    var matchInfo: MatchInfo?=null
): Serializable {
    /**
     * These fields sit in the class body, so equals, hashCode, toString and copy ignore them, and
     * a copy starts them at zero again.
     */
    var positionsProfit: Double = 0.0
    var positionsProfitRate: Double = 0.0
    var todayProfit: Double = 0.0
    var todayProfitRate: Double = 0.0
    var totalMarketValue = 0.0 //总仓位的市值
    var totalProfit = 0.0 //总盈亏
    var totalProfitRate = 0.0 //总盈亏比率
}
