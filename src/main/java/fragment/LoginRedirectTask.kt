/*
 * Opens LoginActivity carrying the result's code under the "code" extra; a null context starts
 * nothing and the call returns null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirectTask(context: Context?, result: HttpResult<*>) = context?.run {
    val intent = Intent(this, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    startActivity(intent)
}
