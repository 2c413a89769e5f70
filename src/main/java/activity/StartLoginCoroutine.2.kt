/*
 * Opens LoginActivity with the result code as the "code" extra when a context is given; a null
 * context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun startLoginCoroutine(context: Context?, result: HttpResult<Any>) {
    context?.let {
        it.startActivity(Intent(it, LoginActivity::class.java).apply {
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            putExtras(bundle)
        })
    }
}
