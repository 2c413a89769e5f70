/*
 * Reloads the fragment's market list without refreshing market statuses first.
 */
package fragment

/** 调用 requestMarketListOf 的任务 */
class LogoutTask(private val fragment: OptionFragment2) {
    suspend fun run() {
        fragment.requestMarketList()
    }
}
