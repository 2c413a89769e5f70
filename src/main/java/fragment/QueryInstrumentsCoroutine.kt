/*
 * Queries the given instruments through ApiCallCoroutine on the IO dispatcher. Then, on the main
 * dispatcher, it dismisses progress and refreshes only when the code is 1.
 */
package fragment

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryInstrumentsCoroutine(
    private val instruments: String,
    private val fragment: OptionFragment
) {
    suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("instruments", instruments)
        }
        // Read before leaving the caller's thread; it may be null if the fragment is detached,
        // which ApiCallCoroutine accepts.
        val fragmentContext = fragment.context

        val result = withContext(Dispatchers.IO) {
            ApiCallCoroutine(fragmentContext, fragment, params).invoke()
        }

        if (result.code == 1) {
            withContext(Dispatchers.Main) { DismissProgressAndRefreshCoroutine(fragment).invoke() }
        } else {
            withContext(Dispatchers.Main) { DismissProgressCoroutine(fragment).invoke() }
        }
    }
}
