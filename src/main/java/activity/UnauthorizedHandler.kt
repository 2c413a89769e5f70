/*
 * Opens LoginActivity with the result's code put into a Bundle under the key "code", when a
 * context is present.
 */
package activity

import android.content.Context
import android.os.Bundle
import android.content.Intent

import bean.HttpResult

class UnauthorizedHandler(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    operator fun invoke(): Unit? {
        // Without a context no activity starts, and null is returned.
        val context = context ?: return null
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
        return Unit
    }
}
