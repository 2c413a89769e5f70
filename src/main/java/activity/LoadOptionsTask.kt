/*
 * Sends a new ordering of option codes to the server and then updates the activity. A result code
 * of 1 applies the sort order on the main thread. Any other code only hides the progress
 * indicator.
 */
package activity

import bean.OptionalsBean
import com.alibaba.fastjson.JSONObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOptionsTask(
    orderedCodes: List<String>,
    activity: OptionLandActivity,
    currentList: List<OptionalsBean>,
    sortType: String,
    nextSort: String
) {
    val params = JSONObject()
    params["sort"] = orderedCodes
    val result = withContext(Dispatchers.Default) {
        apiCallHandler(activity, activity, params)
    }

    // Error messages and redirects already ran inside apiCallHandler, so the failure branch only
    // has to hide progress.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            activity.applySortOrder(activity, orderedCodes, currentList, sortType, nextSort)
        }
    } else {
        withContext(Dispatchers.Main) {
            activity.hideProgressTask(activity)
        }
    }
}
