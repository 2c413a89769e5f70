/*
 * Sends a deleteOptional request whose body holds only the id, running FetchOptionalCall on
 * Dispatchers.Default. Back on the main thread, it runs RemoveOptionalsAction when the code is 1
 * and DismissProgressAction otherwise.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptionalEditRequest(
    private val id: String,
    private val activity: OptionalEditActivity
) {
    suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("id", id)
        }
        val result = withContext(Dispatchers.Default) {
            FetchOptionalCall(activity, activity, params).invoke()
        }
        // Any other code, including those FetchOptionalCall already handled such as 401, takes the
        // dismiss path.
        if (result.code == 1) {
            withContext(Dispatchers.Main) { RemoveOptionalsAction(activity, id).invoke() }
        } else {
            withContext(Dispatchers.Main) { DismissProgressAction(activity).invoke() }
        }
    }
}
