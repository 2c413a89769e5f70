/*
 * Wraps a nullable list of simulated positions, which may itself be null.
 */
package bean

data class PositionsListBean(
    val list: List<SimulatePositionBean>?
)
