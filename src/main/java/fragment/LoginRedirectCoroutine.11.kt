package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * Redirect to LoginActivity from coroutine.
 */
fun LoginRedirectCoroutine(context: Context?, httpResult: HttpResult) {
    // Without a context nothing is started and the result code is dropped.
    if (context == null) return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    // The result code travels to LoginActivity under the "code" key.
    bundle.putInt("code", httpResult.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
