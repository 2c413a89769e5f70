/*
 * Builds the parameters for a five-day time line of one instrument, fetches it on the IO
 * dispatcher through TimeLineFetcher, and hands a successful result to the fragment on the main
 * thread.
 */
package fragment

import bean.SimulateEntrustBean
import bean.SimulatePositionBean

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.StockKeyBuilder

internal class LoadSimulateHistory(
    private val positionBean: SimulatePositionBean?,
    private val entrustBean: SimulateEntrustBean?,
    private val fragment: SimulateAssetFragment
) {
    suspend fun invoke() {
        val map = JSONObject()
        positionBean?.let {
            // A null greyFlag falls back to 3.
            map.put(
                "instrument",
                StockKeyBuilder.buildTypedKey(it.market, it.securityType, it.symbol, it.greyFlag?:3)
            )
        }
        // When both beans are given, this put runs second and replaces the position's key; here
        // the last argument is always 3.
        entrustBean?.let {
            map.put(
                "instrument",
                StockKeyBuilder.buildTypedKey(it.market, it.securityType, it.symbol, 3)
            )
        }
        map.put("period", "5day")
        // Read on the calling thread before switching to IO.
        val context = fragment.requireContext()
        val result = withContext(Dispatchers.IO) {
            TimeLineFetcher(context, fragment, map).invoke()
        }
        // Any other code leaves the fragment untouched, since TimeLineFetcher has already reacted
        // to it.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                fragment.updatePositionEntrust(positionBean, entrustBean, result)
            }
        }
    }
}
