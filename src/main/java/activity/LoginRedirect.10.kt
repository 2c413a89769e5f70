/*
 * Opens LoginActivity from a nullable context, passing the result's code under the "code" extra; a
 * null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirect(context: Context?, result: HttpResult<*>){
    context?.let {
        val i: Intent = Intent(context, LoginActivity::class.java)
        val extras = Bundle()
        extras.putInt("code", result.code)
        i.putExtras(extras)
        context.startActivity(i)
    }
}
