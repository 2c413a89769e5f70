/*
 * Opens LoginActivity with the result's code in its extras under the key "code". When context is
 * null, it does nothing and returns null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class StartLoginActivityCoroutine(private val context: Context?,private val result: HttpResult<*>) {

    suspend operator fun invoke() = context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
