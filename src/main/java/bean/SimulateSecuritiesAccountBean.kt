package bean

/** The simulated trading account: its asset summary, positions and orders. */
data class SimulateSecuritiesAccountBean(
    val asset: SimulateAssetInfoBean?,
    val positions: PositionsListBean?,
    val entrust: EntrustListBean?
)
