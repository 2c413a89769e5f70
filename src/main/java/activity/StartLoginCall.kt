/*
 * Opens LoginActivity with the result code in its extras under the key "code"; nothing happens
 * when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun StartLoginCall(context: Context?, rep: HttpResult<*>) {
    context?.let {
        Intent(context, LoginActivity::class.java)
            .apply {
                putExtras(Bundle().apply {
                    putInt("code", rep.code)
                })
            }.let { intent ->
                context.startActivity(intent)
            }
    }
}
