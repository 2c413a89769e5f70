/*
 * Opens LoginActivity with the result's code in the extras under "code"; a null context does
 * nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginAction(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
