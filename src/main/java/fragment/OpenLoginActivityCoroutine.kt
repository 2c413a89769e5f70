/*
 * Starts LoginActivity from the given context with the result's code in the "code" extra; a null
 * context starts nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivityCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    /**
     * Being an operator invoke, an instance is called directly, as in
     * OpenLoginActivityCoroutine(ctx, result)().
     */
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
