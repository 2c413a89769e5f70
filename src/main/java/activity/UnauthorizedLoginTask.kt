/*
 * Starts LoginActivity from the given context, carrying the result's code in a Bundle under the
 * key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun unauthorizedLoginTask(context: Context?, result: HttpResult<*>) {
    // With a null context, nothing is launched and the result code is dropped.
    context?.let {
        val loginIntent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        loginIntent.putExtras(bundle)
        it.startActivity(loginIntent)
    }
}
