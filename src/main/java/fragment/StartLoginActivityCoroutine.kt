/*
 * Opens LoginActivity with the result's code put in the extras under "code"; nothing happens when
 * the context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLoginActivity(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
