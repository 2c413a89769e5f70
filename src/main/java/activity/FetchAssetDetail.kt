/*
 * Requests asset detail for a date range and hands the result either to the chart loader or to the
 * refresh-finish step. Parameters go into a JSON object and the request runs on the IO dispatcher.
 * Either follow-up runs on Main, and the whole call must run inside a coroutine.
 */
package activity

import bean.HttpResult

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchAssetDetail(
    private val endDate: String,
    private val startDate: String,
    private val activity: SimulateAssetDetailActivity
) {
    suspend operator fun invoke() {
        val param = JSONObject()
        param.put("endDate", endDate)
        param.put("startDate", startDate)
        param.put("assetId", SimulateAssetDetailActivity.getAssetId(activity))
        val result = withContext(Dispatchers.IO) {
            getResponse<Any, HttpResult<Any>>(activity, param)
        }
        // Only code 1 counts as success; any other code ends the refresh without loading the
        // chart.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                ProfitChartLoader(activity, result, endDate, startDate).invoke()
            }
        } else {
            withContext(Dispatchers.Main){
                RefreshFinishCoroutine(activity).invoke()
            }
        }
    }
}
