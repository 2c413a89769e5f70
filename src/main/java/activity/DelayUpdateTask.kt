package activity

import bean.NodeBean
import utils.LogUtils

internal class DelayUpdateTask(
        private val index: Int,
        private val nodes: List<NodeBean>,
        private val type: Int,
        private val elapsed: Long,
        private val activity: SplashActivity) {
    fun run() {
        // An index at or past nodes.size changes nothing.
        if (index < nodes.size) {
            if (type == 1) {
                // Keeps the lowest elapsed seen so far, and a tie does not replace the index
                // already stored.
                if (elapsed < SplashActivity.getNodeTimeoutMillis(activity)) {
                    SplashActivity.setNodeTimeoutMillis(activity, elapsed)
                    SplashActivity.setInfoNodeIndex(activity, index)
                    LogUtils.debug("TradeFragment,=====>delayInfoTime:$elapsed")
                }
            } else {
                // Any type other than 1 updates the ad timeout and quote index.
                if (elapsed < SplashActivity.getAdTimeoutMillis(activity)) {
                    SplashActivity.setAdTimeoutMillis(activity, elapsed)
                    SplashActivity.setQuoteNodeIndex(activity, index)
                    LogUtils.debug("TradeFragment,=====>delayQuoteTime:$elapsed")
                }
            }
        }
    }
}
