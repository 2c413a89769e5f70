/*
 * Opens LoginActivity with the result code in the extras under "code"; nothing happens when the
 * context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginRedirectSuspendLambda(context: Context?,httpResult: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
