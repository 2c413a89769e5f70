/*
 * Keeps, per node type, the smallest elapsed time reported so far on the SplashActivity, along
 * with the index of the node that achieved it.
 */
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
        // Indices at or past the end of nodes are ignored, so an out-of-range report changes
        // nothing.
        if (index < nodes.size) {
            if (type == 1) {
                // Strict less-than keeps the earlier node on ties; e.g. reduceTime2 500, elapsed
                // 120, index 2 sets reduceTime2 to 120 and autoInfosIndex to 2.
                if (elapsed < activity.reduceTime2) {
                    activity.reduceTime2 = elapsed
                    activity.autoInfosIndex = index
                    LogUtils.debug("TradeFragment,=====>delayInfoTime:$elapsed")
                }
            } else {
                // Any type other than 1 updates the quote timeout and quote index.
                if (elapsed < activity.reduceTime) {
                    activity.reduceTime = elapsed
                    activity.autoQuotesIndex = index
                    LogUtils.debug("TradeFragment,=====>delayQuoteTime:$elapsed")
                }
            }
        }
    }
}
