/*
 * Record keyed by assetId and type, which alone drive its equality and copy.
 */
package bean

data class SimulateAssetBean(val assetId: Int, val type: String) {
    val currency: String = ""
    var matchId: Int = 0
        private set
    var availableAsset: Double = 0.0
        private set
    var status: Int = 0

    var matchInfo: MatchInfo? = null
}
