/*
 * Opens LoginActivity from the given context and passes the HttpResult's code in a bundle under
 * the key "code". It does nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转到登录页。
 */
class StartLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
