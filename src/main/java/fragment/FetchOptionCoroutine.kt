/*
 * Deletes one optional entry by id. It sends {"id": id} through ApiResultHandler on the IO
 * dispatcher, and only on code 1 asks the fragment, on the main thread, to drop the entry locally.
 */
package fragment

import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchOptionCoroutine(
    private val id: String,
    private val fragment: OptionFragment
) {

    suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("id", id)
        }
        val context = fragment.getMContext()
        val t: HttpResult<Any> = withContext(Dispatchers.IO) {
            ApiResultHandler(context, fragment, params).invoke()
        }
        // Any non-1 code has already been reported by ApiResultHandler, so nothing more is needed
        // here.
        if (t.code == 1) {
            withContext(Dispatchers.Main) {
                fragment.OptionDeleteHandler(id)
            }
        }
    }
}
