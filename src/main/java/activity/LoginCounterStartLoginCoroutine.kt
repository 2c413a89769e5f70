/*
 * Opens LoginActivity with the result code passed under "code" in the extras. A null context does
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginCounterStartLoginCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let { ctx ->
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
