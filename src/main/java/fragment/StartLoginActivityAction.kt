/*
 * Opens LoginActivity from the given context, passing the result's code in a Bundle under the
 * "code" key; a null context makes the call do nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun StartLoginActivityAction(
    context: Context?,
    result: HttpResult<*>
) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
