/*
 * Opens LoginActivity from the given context, passing the result's code as the "code" extra; does
 * nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context.LoginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
