/*
 * Starts LoginActivity from the given context, passing the result's code in a Bundle under key
 * "code"; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun MainActivity.OpenLoginIntent(context: Context?, result: HttpResult<*>) {
    val ctx = context ?: return
    val intent = Intent(ctx, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    ctx.startActivity(intent)
}
