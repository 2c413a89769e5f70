/*
 * Posts the sort keys on Dispatchers.Default, then on the main thread applies the sort in the
 * fragment when the code is 1, or calls DismissProgressCoroutine otherwise.
 */
package fragment

import bean.OptionalsBean
import com.alibaba.fastjson.JSONObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOptionsLambda(
    private val sortKeys: MutableList<String>,
    private val owner: OptionFragment,
    private val optionals: MutableList<OptionalsBean>,
    private val key: String,
    private val resultHolder: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        val params = JSONObject()
        params.put("sort", sortKeys)
        val context = owner.getMContext()

        val result = withContext(Dispatchers.Default) {
            // Error toasts and redirects already happen inside HttpCallLambda, so this code only
            // chooses what to do next based on the result code.
            HttpCallLambda(context, owner, params).invoke()
        }
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                owner.sortOptionsCoroutine(sortKeys, optionals, key, resultHolder)
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissProgressCoroutine(owner).invoke()
            }
        }
    }

}
